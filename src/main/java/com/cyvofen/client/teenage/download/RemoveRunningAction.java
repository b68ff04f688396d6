package com.cyvofen.client.teenage.download;

/**
 * Unmarks the URL as running; download and runSlices attach it so it runs however the download
 * ends.
 */
class RemoveRunningAction implements e.d.b_2 {

    final DownloadManager manager;
    final String url;

    RemoveRunningAction(DownloadManager m, String url) {
        this.manager = m;
        this.url = url;
    }

    @Override
    public void a() {
        manager.removeRunning(url);
    }
}
