package com.cyvofen.client.teenage.activity.login

import android.text.Editable
import android.text.TextWatcher

/**
 * Rechecks the nickname after every edit; an invalid one only keeps submit disabled.
 */
internal class NickTextWatcher(private val activity: ProfileActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        try {
            activity.checkNick()
        } catch (ignored: IllegalArgumentException) {
        }
    }
}
