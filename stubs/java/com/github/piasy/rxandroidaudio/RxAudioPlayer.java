package com.github.piasy.rxandroidaudio;

/** Stand-in for RxAndroidAudio's RxAudioPlayer under its real name: the one player com.c.a.a.h.a() also gives. */
public final class RxAudioPlayer extends com.c.a.a.h {
    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();

    private RxAudioPlayer() {
    }

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }
}
