/*
 * Delegates footer clicks to the lecture screen; the clicked view is unused.
 */
package com.cyvofen.client.teenage.activity

import android.view.View

//导航列表底部点击，收起导航
class FooterClickListener(private val activity: LectureActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.dismissNavigator()
    }
}
