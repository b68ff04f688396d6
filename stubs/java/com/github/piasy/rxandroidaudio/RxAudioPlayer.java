package com.github.piasy.rxandroidaudio;

import android.media.MediaPlayer;

import java.io.IOException;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Stand-in for RxAndroidAudio's RxAudioPlayer: plays one sound at a time over Android's MediaPlayer.
 */
public final class RxAudioPlayer {
    private static final RxAudioPlayer INSTANCE = new RxAudioPlayer();

    private MediaPlayer player;

    private RxAudioPlayer() {
    }

    public static RxAudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Stops what plays, then plays the config; emits true when the sound has played to its end. */
    public Single<Boolean> play(final PlayConfig config) {
        return Single.create(new Single.OnSubscribe<Boolean>() {
            @Override
            public void call(final SingleSubscriber<? super Boolean> subscriber) {
                final MediaPlayer mp;
                try {
                    mp = open(config);
                } catch (Exception e) {
                    subscriber.onError(e);
                    return;
                }
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer done) {
                        release(done);
                        subscriber.onSuccess(true);
                    }
                });
                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer failed, int what, int extra) {
                        release(failed);
                        subscriber.onError(new IOException("play failed: " + what + "/" + extra));
                        return true;
                    }
                });
                synchronized (RxAudioPlayer.this) {
                    stopPlay();
                    player = mp;
                    mp.start();
                }
            }
        });
    }

    public synchronized void stopPlay() {
        if (player != null) {
            player.stop();
            release(player);
        }
    }

    private synchronized void release(MediaPlayer mp) {
        mp.release();
        if (player == mp) {
            player = null;
        }
    }

    private static MediaPlayer open(PlayConfig config) throws IOException {
        if (config.file == null) {
            MediaPlayer mp = MediaPlayer.create(config.context, config.rawRes);
            if (mp == null) {
                throw new IOException("cannot play raw resource " + config.rawRes);
            }
            return mp;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(config.file.getAbsolutePath());
            mp.prepare();
        } catch (IOException | RuntimeException e) {
            mp.release();
            throw e;
        }
        return mp;
    }
}
