/*
 * Passes the resource-name string from the page, unchanged, to QuizActivity.playAudioRes on the UI
 * thread. When the fragment is not hosted by a QuizActivity, the call is skipped.
 */
package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.activity.QuizActivity;

class PlayAudioResAction implements Runnable {
    final WebViewFragment fragment;
    final String resource;

    PlayAudioResAction(WebViewFragment fragment, String resource) {
        this.fragment = fragment;
        this.resource = resource;
    }

    @Override
    public void run() {
        if (fragment.getActivity() instanceof QuizActivity) {
            ((QuizActivity) fragment.getActivity()).playAudioRes(resource);
        }
    }
}
