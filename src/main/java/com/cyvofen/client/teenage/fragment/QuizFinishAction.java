package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.activity.QuizActivity;

/**
 * value is the star count as decimal text; for example "3" becomes onQuizFinish(3).
 */
class QuizFinishAction implements Runnable {
    final WebViewFragment fragment;
    final String value;

    QuizFinishAction(WebViewFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public void run() {
        if (fragment.getActivity() instanceof QuizActivity) {
            try {
                // Null or non-numeric text such as "3.5" throws. The exception is swallowed and
                // onQuizFinish is not called.
                int star = Integer.valueOf(value);
                ((QuizActivity) fragment.getActivity()).onQuizFinish(star);
            } catch (Exception err) {

            }
        }
    }
}
