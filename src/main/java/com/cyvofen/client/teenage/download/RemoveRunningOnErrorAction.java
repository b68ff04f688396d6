package com.cyvofen.client.teenage.download;

class RemoveRunningOnErrorAction implements e.d.b_2 {

    final DownloadManager manager;
    final String url;

    RemoveRunningOnErrorAction(DownloadManager m, String url) {
        this.manager = m;
        this.url = url;
    }

    @Override
    public void a() {
        manager.removeRunning(url);
    }
}
