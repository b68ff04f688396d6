/*
 * Forwards the page's punch-card request to QuizActivity.punchCard on the UI thread. It does
 * nothing when the host activity is any other type.
 */
package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.activity.QuizActivity;

class PunchCardAction implements Runnable {
    final WebViewFragment fragment;

    PunchCardAction(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() instanceof QuizActivity) {
            ((QuizActivity) fragment.getActivity()).punchCard();
        }
    }
}
