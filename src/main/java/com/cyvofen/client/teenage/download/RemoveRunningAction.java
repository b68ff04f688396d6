package com.cyvofen.client.teenage.download;

import rx.functions.Action0;

/**
 * Unmarks the URL as running; download, runSlices and downloadSingle attach it so it runs however
 * the download ends.
 */
class RemoveRunningAction implements Action0 {

    final DownloadManager manager;
    final String url;

    RemoveRunningAction(DownloadManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void call() {
        manager.removeRunning(url);
    }
}
