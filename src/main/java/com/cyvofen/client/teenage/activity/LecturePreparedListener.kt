/*
 * When the player is prepared, this builds the navigator from the activity's slices, stores the
 * player on the activity, and runs LectureStarter on the main thread after 300 ms. The timer is
 * bound to the activity lifecycle, so the start is dropped if the activity ends first.
 */
package com.cyvofen.client.teenage.activity

import android.media.MediaPlayer
import android.widget.LinearLayout
import com.cyvofen.client.teenage.R
import com.trello.rxlifecycle.RxLifecycle
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class LecturePreparedListener(internal val activity: LectureActivity) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mp: MediaPlayer) {
        activity.buildNavigator(activity.findViewById(R.id.navigator) as LinearLayout,
                activity.mSlices);
        activity.mMediaPlayer = mp
        //开始播放
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(RxLifecycle.bindActivity(activity.lifecycle()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LectureStarter(this))
    }
}
