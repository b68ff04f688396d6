package com.cyvofen.client.teenage.helper;

import android.content.Context;
import android.support.annotation.RawRes;

import rx.Observable;

import java.io.File;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;

public class AudioHelper {

    private static Observable<Boolean> playInSequence(Observable<PlayConfig> configs) {
        RxAudioPlayer.getInstance().stopPlay();

        return configs.concatMap(new PlayConfigPlayer());
    }

    /**
     * Each name is an audio file relative to root, e.g. root /quiz and name a.mp3 plays
     * /quiz/a.mp3; the files play one after another in the given order.
     */
    public static Observable<Boolean> playAudioFiles(final File root, String... fileNames) {
        return playInSequence(Observable.from(fileNames).map(new AudioFileConfigMapper(root)));
    }

    public static Observable<Boolean> playAudioRes(Context context, @RawRes int resId) {
        RxAudioPlayer.getInstance().stopPlay();

        PlayConfig config = PlayConfig.res(context, resId).build();

        return RxAudioPlayer.getInstance().play(config).toObservable();
    }

}
