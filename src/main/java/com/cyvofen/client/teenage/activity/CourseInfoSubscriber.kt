/*
 * Builds the gallery adapter once the course data has loaded. The Int result is ignored, and a
 * failure only shows a long toast.
 */
package com.cyvofen.client.teenage.activity

import android.widget.Toast

import rx.SingleSubscriber

class CourseInfoSubscriber(private val activity: UnitGalleryActivity) : SingleSubscriber<Int>() {
    override fun onSuccess(result: Int?) {
        activity.setAdapter()
    }

    override fun onError(e: Throwable) {
        Toast.makeText(activity, "无法获取课程信息", Toast.LENGTH_LONG).show()
    }
}
