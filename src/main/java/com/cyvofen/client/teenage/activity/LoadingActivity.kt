/*
 * Shows the loading layout and zips a one-second timer with the current-user lookup, so the screen
 * stays up at least that long even when the user loads sooner. The paired result reaches
 * LoadingCallback on the main thread, and the subscription is bound to the activity lifecycle.
 */
package com.cyvofen.client.teenage.activity

import android.os.Bundle
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.helper.UserHelper
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.RxActivity
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class LoadingActivity : RxActivity() {

    companion object {
        private val MIN_LASTING_SECONDS = 1L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)

        // zip emits only once both sources have emitted, so the slower of the two sets when
        // LoadingCallback runs.
        Observable.zip(Observable.timer(MIN_LASTING_SECONDS, TimeUnit.SECONDS),
                UserHelper.getCurrentUser()
                        .map(UserLoadLogger)
                        .toObservable(),
                UserCombiner)
                .compose(RxLifecycle.bindActivity(lifecycle()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoadingCallback(this))
    }
}
