/*
 * Delegates arrow clicks to the lecture screen's popupNavigator; the clicked view is unused.
 */
package com.cyvofen.client.teenage.activity

import android.view.View

//导航箭头点击，弹出导航
class NavigateArrowClickListener(private val activity: LectureActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.popupNavigator()
    }
}
