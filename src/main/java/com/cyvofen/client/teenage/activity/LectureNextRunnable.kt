package com.cyvofen.client.teenage.activity

import android.view.View
import com.cyvofen.client.teenage.R

//切换到下一个片段
class LectureNextRunnable(private val activity: LectureActivity) : Runnable {

    override fun run() {
        //隐藏lecture
        activity.findViewById(R.id.web_view).visibility = View.GONE;
        //跳到下个点
        if (activity.currentIndex < activity.getSlices().size - 1) {
            // Only reached before the last slice; on the last one the web view just hides.
            activity.seekToSlice(activity.currentIndex + 1)
        }
    }
}
