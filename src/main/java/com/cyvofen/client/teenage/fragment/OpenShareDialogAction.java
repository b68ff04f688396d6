/*
 * Posted from the page's share bridge call, it shows a new ShareDialogFragment of type SHARE
 * through the hosting activity's fragment manager, so an attached activity is required.
 */
package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.helper.ShareHelper;

class OpenShareDialogAction implements Runnable {
    final WebViewFragment fragment;

    OpenShareDialogAction(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ShareDialogFragment.newInstance(ShareHelper.ShareType.SHARE)
                .show(fragment.getActivity().getFragmentManager(), "ShareDialogFragment");
    }
}
