/*
 * Forwards the end of video playback from the MediaPlayer to the lecture screen's onEnd.
 */
package com.cyvofen.client.teenage.activity

import android.media.MediaPlayer

/**
 * 视频播放完毕
 */
class CompletionListener(private val activity: LectureActivity) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        activity.onEnd()
    }
}
