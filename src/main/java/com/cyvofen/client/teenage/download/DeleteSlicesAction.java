package com.cyvofen.client.teenage.download;

import rx.functions.Action0;

/**
 * Deletes every saved slice row for the URL once the sliced download completes.
 */
class DeleteSlicesAction implements Action0 {

    final DownloadManager manager;
    final String url;

    DeleteSlicesAction(DownloadManager m, String url) {
        this.manager = m;
        this.url = url;
    }

    @Override
    public void call() {
        DownloadDatabase.getInstance().d()
                .a(com.g.a.c.d.a_2.e().a("slices").b("url = ?").a(new Object[]{url}).a())
                .a().f();
    }
}
