/*
 * Deletes every row of the slices table for one URL and blocks until the delete finishes.
 * runSlices attaches it to run once the combined download completes.
 */
package com.cyvofen.client.teenage.download;

import rx.functions.Action0;

import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

class DeleteSlicesAction implements Action0 {

    final DownloadManager manager;
    final String url;

    DeleteSlicesAction(DownloadManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    @Override
    public void call() {
        // This runs on the thread that delivers completion, and it finishes before completion
        // reaches downstream subscribers.
        DownloadDatabase.getInstance().delete()
                .byQuery(DeleteQuery.builder().table("slices").where("url = ?").whereArgs(new Object[]{url}).build())
                .prepare().executeAsBlocking();
    }
}
