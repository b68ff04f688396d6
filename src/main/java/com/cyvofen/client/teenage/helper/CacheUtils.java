package com.cyvofen.client.teenage.helper;

import android.content.Context;
import android.support.annotation.RawRes;

import rx.Observable;

import java.io.File;

import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;

public class CacheUtils {

    private static Observable<Boolean> clearCache(Observable<PlayConfig> entries) {
        RxAudioPlayer.getInstance().stopPlay();

        return entries.concatMap(new CacheClearer());
    }

    /**
     * Each key is a path relative to root, e.g. root /cache and key img/a.png name
     * /cache/img/a.png.
     */
    public static Observable<Boolean> deleteFiles(final File root, String... keys) {
        return clearCache(Observable.from(keys).map(new CacheFileMapper(root)));
    }

    public static Observable<Boolean> cacheImage(Context context, @RawRes int resId) {
        RxAudioPlayer.getInstance().stopPlay();

        PlayConfig entry = PlayConfig.res(context, resId).build();

        return RxAudioPlayer.getInstance().play(entry).toObservable();
    }

}
