/*
 * Passes the file-list string from the page, unchanged and unparsed, to
 * QuizActivity.playAudioFiles on the UI thread. Nothing happens when the host activity is not a
 * QuizActivity.
 */
package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.activity.QuizActivity;

class PlayAudioFilesAction implements Runnable {
    final WebViewFragment fragment;
    final String files;

    PlayAudioFilesAction(WebViewFragment fragment, String files) {
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public void run() {
        if (fragment.getActivity() instanceof QuizActivity) {
            ((QuizActivity) fragment.getActivity()).playAudioFiles(files);
        }
    }
}
