/*
 * Stores a received slice list on the lecture activity before calling configure, so configure sees
 * the new slices.
 */
package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.database.model.VideoSlice
import rx.functions.Action1

class LectureSlicesListener(private val activity: LectureActivity) : Action1<List<VideoSlice>> {

    override fun call(slices: List<VideoSlice>) {
        activity.mSlices = slices
        activity.configure()
    }
}
