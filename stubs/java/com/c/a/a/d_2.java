package com.c.a.a;

import android.content.Context;

import java.io.File;

/** Stand-in for RxAndroidAudio's PlayConfig under its obfuscated name: a sound file or a raw resource. */
public final class d_2 {
    final File file;
    final Context context;
    final int rawRes;

    private d_2(File file, Context context, int rawRes) {
        this.file = file;
        this.context = context;
        this.rawRes = rawRes;
    }

    public static Builder a(File file) {
        return new Builder(new d_2(file, null, 0));
    }

    public static Builder a(Context context, int rawRes) {
        return new Builder(new d_2(null, context, rawRes));
    }

    /** PlayConfig.Builder: a() is build(). */
    public static final class Builder {
        private final d_2 config;

        Builder(d_2 config) {
            this.config = config;
        }

        public d_2 a() {
            return config;
        }
    }
}
