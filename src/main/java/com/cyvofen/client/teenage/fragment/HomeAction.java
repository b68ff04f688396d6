package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.activity.QuizActivity;

/**
 * Runs on the UI thread via post. It does nothing when the host is not a QuizActivity.
 */
class HomeAction implements Runnable {
    final WebViewFragment fragment;

    HomeAction(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() instanceof QuizActivity) {
            ((QuizActivity) fragment.getActivity()).home();
        }
    }
}
