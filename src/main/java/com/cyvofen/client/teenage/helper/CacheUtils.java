package com.cyvofen.client.teenage.helper;

import android.content.Context;
import android.support.annotation.RawRes;

import rx.Observable;

import java.io.File;

public class CacheUtils {

    private static Observable<Boolean> clearCache(Observable<com.c.a.a.d_2> entries) {
        com.c.a.a.h.a().c();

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
        com.c.a.a.h.a().c();

        com.c.a.a.d_2 entry = com.c.a.a.d_2.a(context, resId).a();

        return com.c.a.a.h.a().a(entry).toObservable();
    }

}
