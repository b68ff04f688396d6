/*
 * After a seek finishes, this logs the requested and actual positions and marks the slice through
 * fixSlice using the video view's real position. It then resumes playback and detaches itself from
 * the player.
 */
package com.cyvofen.client.teenage.activity

import android.media.MediaPlayer
import android.widget.VideoView
import com.cyvofen.client.teenage.R
import com.orhanobut.logger.Logger

class SeekCompleteListener(private val activity: LectureActivity,
                           private val seekTarget:Int, private val index: Int) :
        MediaPlayer.OnSeekCompleteListener {

    override fun onSeekComplete(mp: MediaPlayer) {
        Logger.v("after seekTo $seekTarget, current position ${(activity.findViewById(R.id.video_view) as VideoView).currentPosition}")
        //选中当前位置的nav
        activity.fixSlice(index, (activity.findViewById(R.id.video_view) as VideoView).currentPosition)
        activity.start()
        // Cleared so this listener, with its fixed target and index, does not run again on later
        // seeks.
        mp.setOnSeekCompleteListener(null);
    }

}
