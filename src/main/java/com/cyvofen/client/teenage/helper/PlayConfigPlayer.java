package com.cyvofen.client.teenage.helper;

import rx.Observable;
import rx.functions.Func1;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;

/**
 * Plays each config; its Observable<Boolean> completes when playback ends. Used by playInSequence.
 */
final class PlayConfigPlayer implements Func1<PlayConfig, Observable<Boolean>> {

    @Override
    public Observable<Boolean> call(PlayConfig config) {
        return RxAudioPlayer.getInstance()
                .play(config)
                .toObservable();
    }
}
