package com.cyvofen.client.teenage.helper;

import rx.Observable;
import rx.functions.Func1;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;

/**
 * Maps each cache entry to its own bi<Boolean> result; used by clearCache.
 */
final class CacheClearer implements Func1<PlayConfig, Observable<Boolean>> {

    @Override
    public Observable<Boolean> call(PlayConfig toDelete) {
        return RxAudioPlayer.getInstance()
                .play(toDelete)
                .toObservable();
    }
}
