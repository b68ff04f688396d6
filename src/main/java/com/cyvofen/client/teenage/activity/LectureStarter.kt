/*
 * Rx action whose tick value is ignored; it reaches the lecture screen through the prepared
 * listener, then starts playback or pauses it behind the novice prompt.
 */
package com.cyvofen.client.teenage.activity

import rx.functions.Action1

/**
 * 开始播放；初次观看时先暂停并显示引导，点击引导后才继续播放
 */
class LectureStarter(private val listener: LecturePreparedListener) : Action1<Long> {
    override fun call(tick: Long?) {
        val activity = listener.activity
        if (activity.shouldShowNovicePrompt()) {
            activity.pause()
            activity.showNovicePrompt()
        } else {
            activity.start()
        }
    }
}
