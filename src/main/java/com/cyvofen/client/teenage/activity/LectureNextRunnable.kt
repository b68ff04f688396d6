/*
 * Hides the web view, then moves the lecture to the next slice if there is one.
 */
package com.cyvofen.client.teenage.activity

import android.view.View
import com.cyvofen.client.teenage.R

//切换到下一个片段
class LectureNextRunnable(private val activity: LectureActivity) : Runnable {

    override fun run() {
        //隐藏lecture
        activity.findViewById<View>(R.id.web_view).visibility = View.GONE;
        //跳到下个点
        if (activity.mCurrentIndex < activity.mSlices.size - 1) {
            // With 5 slices, index 3 moves on to 4, while index 4 stays where it is.
            activity.startSlice(activity.mCurrentIndex + 1)
        }
    }
}
