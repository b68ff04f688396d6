/*
 * Subscriber to a Boolean stream that discards values and completion, and logs any error with the
 * message playAudioFiles.
 */
package com.cyvofen.client.teenage.activity

import com.orhanobut.logger.Logger
import rx.Subscriber

class AudioFilesCallback : Subscriber<Boolean>() {
    override fun onNext(aBoolean: Boolean?) {
    }

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {
        Logger.e(e, "playAudioFiles")
    }
}
