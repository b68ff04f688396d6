package com.cyvofen.client.teenage.helper;

import android.content.Context;
import android.support.annotation.RawRes;

import e.bi;

import java.io.File;

public class CacheUtils {

    private static bi<Boolean> clearCache(bi<com.c.a.a.d_2> entries) {
        com.c.a.a.h.a().c();

        return entries.c(new CacheClearer());
    }

    /**
     * Each key is a path relative to root, e.g. root /cache and key img/a.png name
     * /cache/img/a.png.
     */
    public static bi<Boolean> deleteFiles(final File root, String... keys) {
        return clearCache(bi.a(keys).r(new CacheFileMapper(root)));
    }

    public static bi<Boolean> cacheImage(Context context, @RawRes int resId) {
        com.c.a.a.h.a().c();

        com.c.a.a.d_2 entry = com.c.a.a.d_2.a(context, resId).a();

        return com.c.a.a.h.a().a(entry).b();
    }

}
