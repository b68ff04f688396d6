package com.github.piasy.rxandroidaudio;

import android.content.Context;

import java.io.File;

/** Stand-in for RxAndroidAudio's PlayConfig: a sound file or a raw resource. */
public final class PlayConfig {
    final File file;
    final Context context;
    final int rawRes;

    private PlayConfig(File file, Context context, int rawRes) {
        this.file = file;
        this.context = context;
        this.rawRes = rawRes;
    }

    public static Builder file(File file) {
        return new Builder(new PlayConfig(file, null, 0));
    }

    public static Builder res(Context context, int rawRes) {
        return new Builder(new PlayConfig(null, context, rawRes));
    }

    /**
     * The library's builder also offers settings such as looping; this one has only build().
     */
    public static final class Builder {
        private final PlayConfig config;

        Builder(PlayConfig config) {
            this.config = config;
        }

        public PlayConfig build() {
            return config;
        }
    }
}
