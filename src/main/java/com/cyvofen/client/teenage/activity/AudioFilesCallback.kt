package com.cyvofen.client.teenage.activity

import com.f.a.f
import rx.Subscriber

class AudioFilesCallback : Subscriber<Boolean>() {
    override fun onNext(aBoolean: Boolean?) {
    }

    override fun onCompleted() {

    }

    /**
     * Results and completion are ignored. Only errors are passed on, tagged "playAudioFiles".
     */
    override fun onError(e: Throwable) {
        f.a(e, "playAudioFiles")
    }
}
