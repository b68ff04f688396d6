/*
 * Forwards the page's quiz-finish signal to QuizActivity.onQuizFinish on the UI thread.
 */
package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.activity.QuizActivity;

/**
 * state is the quiz finish state as decimal text; for example "1" becomes onQuizFinish(1).
 */
class QuizFinishAction implements Runnable {
    final WebViewFragment fragment;
    final String state;

    QuizFinishAction(WebViewFragment fragment, String state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public void run() {
        if (fragment.getActivity() instanceof QuizActivity) {
            // A non-numeric or null state throws NumberFormatException. That exception is
            // swallowed, along with anything onQuizFinish throws, so a bad value silently skips
            // the finish callback.
            try {
                ((QuizActivity) fragment.getActivity()).onQuizFinish(Integer.parseInt(state));
            } catch (Exception err) {

            }
        }
    }
}
