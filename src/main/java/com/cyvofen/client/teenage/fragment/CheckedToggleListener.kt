/*
 * Flips the adapter's stored selection for one row position and mirrors the new state onto the
 * clicked radio button.
 */
package com.cyvofen.client.teenage.fragment

import android.view.View
import android.widget.RadioButton

class CheckedToggleListener(private val adapter: ProfileTabFragment.Adapter, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val checked = adapter.selectedItems.get(position, false)
        adapter.selectedItems.put(position, !checked)
        (v as RadioButton).isChecked = !checked
    }

}
