package com.cyvofen.client.teenage.download;

import rx.functions.Action0;

class RemoveRunningOnErrorAction implements Action0 {

    final DownloadManager manager;
    final String url;

    RemoveRunningOnErrorAction(DownloadManager m, String url) {
        this.manager = m;
        this.url = url;
    }

    @Override
    public void call() {
        manager.removeRunning(url);
    }
}
