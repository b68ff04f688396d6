/*
 * On a sex radio change, hides the nickname keyboard, stores the gender on ProfileActivity, then
 * rechecks whether submit may be enabled.
 */
package com.cyvofen.client.teenage.activity.login

import android.widget.EditText
import android.widget.RadioGroup
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.database.model.User
import com.cyvofen.client.teenage.helper.UiHelper

internal class ProfileSexListener(private val activity: ProfileActivity) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        UiHelper.hideKeyboard(activity.findViewById<EditText>(R.id.input_nick))
        if (checkedId == R.id.sex_male_button) {
            activity.setGender(User.GENDER_MALE)
        } else {
            activity.setGender(User.GENDER_FEMALE)
        }
        activity.checkSubmitEnabled()
    }
}
