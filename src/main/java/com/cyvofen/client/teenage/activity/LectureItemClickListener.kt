/*
 * Handles taps on navigator buttons: it jumps the lecture to the slice whose index is in the
 * view's tag, then hides the navigator.
 */
package com.cyvofen.client.teenage.activity

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

//导航按钮列表点击
class LectureItemClickListener(private val activity: LectureActivity,
                               private val inflater: LayoutInflater,
                               private val layout: LinearLayout) : View.OnClickListener {

    override fun onClick(v: View) {
        // The tag must be a non-null Int, or this cast throws.
        val index = v.tag as Int
        activity.startSlice(index)
        activity.dismissNavigator()
    }
}
