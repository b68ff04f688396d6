package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.activity.QuizActivity;

/**
 * Calls QuizActivity.home(). It does nothing outside a QuizActivity.
 * Runs on the UI thread via post.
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
