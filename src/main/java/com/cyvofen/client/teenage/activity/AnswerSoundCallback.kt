/*
 * Subscriber to a Boolean stream that ignores every value and completion, and only logs errors
 * with the message playAudioRes.
 */
package com.cyvofen.client.teenage.activity

import com.orhanobut.logger.Logger
import rx.Subscriber

class AnswerSoundCallback : Subscriber<Boolean>() {
    override fun onNext(aBoolean: Boolean?) {
        // ignore
    }

    override fun onCompleted() {}

    override fun onError(e: Throwable) {
        Logger.e(e, "playAudioRes")
    }
}
