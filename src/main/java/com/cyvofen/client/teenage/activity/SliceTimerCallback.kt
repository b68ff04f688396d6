package com.cyvofen.client.teenage.activity

import rx.functions.Action1

/**
 * Each tick checks whether playback has reached the end of the current slice.
 */
class SliceTimerCallback(private val activity: LectureActivity) : Action1<Long> {
    override fun call(tick: Long?) {
        activity.checkSliceEnd()
    }
}
