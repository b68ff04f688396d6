/*
 * Stops the shared RxAudioPlayer instance when the fragment sits in a QuizActivity. It is posted
 * to the WebView so the stop runs on the UI thread, not the bridge thread.
 */
package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.activity.QuizActivity;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;

class PauseAudioAction implements Runnable {
    final WebViewFragment fragment;

    PauseAudioAction(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() instanceof QuizActivity) {
            RxAudioPlayer.getInstance().stopPlay();
        }
    }
}
