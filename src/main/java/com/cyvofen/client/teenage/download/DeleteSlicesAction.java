package com.cyvofen.client.teenage.download;

/**
 * Deletes every saved slice row for the URL once the sliced download completes.
 */
class DeleteSlicesAction implements e.d.b_2 {

    final DownloadManager manager;
    final String url;

    DeleteSlicesAction(DownloadManager m, String url) {
        this.manager = m;
        this.url = url;
    }

    @Override
    public void a() {
        DownloadDatabase.getInstance().d()
                .a(com.g.a.c.d.a_2.e().a("slices").b("url = ?").a(new Object[]{url}).a())
                .a().f();
    }
}
