/*
 * Decides, from a URL's saved slices, whether to resume a sliced download or start a new one. A
 * target file older than seven days is deleted first. If the file still exists and slices were
 * saved, the slices get the file and resume through runSlices. Otherwise the file and the stale
 * slice rows are removed, and a Range probe from byte 0 picks the mode: 200 streams the body in
 * one piece, 206 with a known length starts a new sliced download, and any other code fails.
 */
package com.cyvofen.client.teenage.download;

import com.cyvofen.client.teenage.common.TimeUtils;
import com.orhanobut.logger.Logger;

import rx.Observable;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

class ResumeOrStartFunc implements Func1<List<Slice>, Observable<Integer>> {

    final DownloadManager manager;
    final File file;
    final String url;

    ResumeOrStartFunc(DownloadManager manager, File file, String url) {
        this.manager = manager;
        this.file = file;
        this.url = url;
    }

    @Override
    public Observable<Integer> call(List<Slice> slices) {
        /**
         * 文件缓存失效时间
         */
        if(file.exists()) {
            long lastModified = file.lastModified();
            if(TimeUtils.daysBetween(System.currentTimeMillis(), lastModified) > 7)
                file.delete();
        }
        // Resuming needs both: a file without slice rows has no record of which bytes are done,
        // and rows without the file point at bytes that are gone.
        if (file.exists() && slices.size() > 0) {
            Logger.v("resume task from database");
            for (Slice slice : slices) {
                slice.file = file;
            }
            return manager.runSlices(url, slices);
        }

        // start a new download task
        if (file.exists()) {
            file.delete();
        }

        if (slices.size() > 0) {
            DownloadDatabase.getInstance().delete()
                    .objects(slices)
                    .prepare().executeAsBlocking();
        }

        try {
            URL u = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) u.openConnection();
            connection.setConnectTimeout(DownloadManager.TIMEOUT_MS);
            connection.setReadTimeout(DownloadManager.TIMEOUT_MS);
            DownloadManager.setRequestHeaders(connection);

            // The open-ended range gets a 206 answer from a server that supports ranges, and that
            // answer is the signal that slices can be fetched separately.
            connection.addRequestProperty("Range", "bytes=0-");
            int code = connection.getResponseCode();

            switch (code) {
                case HttpURLConnection.HTTP_OK: {
                    Logger.v("new task single");
                    return manager.downloadSingle(connection, url, file);
                }
                case HttpURLConnection.HTTP_PARTIAL: {
                    int totalSize = manager.getContentLength(connection);
                    Logger.v("new task slices %d", totalSize);
                    // A chunked 206 gives -1 from getContentLength, so it falls back to streaming
                    // on this same connection. The connection is disconnected only when the slices
                    // will open their own.
                    if (totalSize > 0) {
                        connection.disconnect();
                        return manager.downloadSlices(url, file, totalSize);
                    } else {
                        return manager.downloadSingle(connection, url, file);
                    }
                }
                default:
                    connection.disconnect();
                    throw new IOException("Http response code " + code);
            }
        } catch (Throwable throwable) {
            // Checked exceptions, such as the IOException above, are wrapped so that Rx delivers
            // them to onError.
            throw Exceptions.propagate(throwable);
        }
    }
}
