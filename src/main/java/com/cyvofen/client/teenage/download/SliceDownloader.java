/*
 * Downloads one slice by HTTP range into its place in the shared file and emits the slice's
 * cumulative byte count. A slice that is already complete only reports its progress. Otherwise it
 * requests bytes from start + progress to end - 1, seeks the file to that offset and writes as it
 * reads. Progress is saved every 25 reads, and saved with a blocking call at the end or on error,
 * so a resume starts where this run stopped. Several instances write to the same file at disjoint
 * offsets.
 */
package com.cyvofen.client.teenage.download;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

import com.orhanobut.logger.Logger;
import com.pushtorefresh.storio.sqlite.operations.execute.PreparedExecuteSQL;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

public class SliceDownloader implements Observable.OnSubscribe<Integer> {

    private static final int PROGRESS_INTERVAL  = 25;

    private Slice slice;

    public SliceDownloader(Slice slice) {
        this.slice = slice;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        HttpURLConnection conn = null;
        RandomAccessFile output = null;
        InputStream inputStream = null;

        // Example: start 0, end 100 and progress 100 give 100 >= 100, so nothing is fetched.
        if (slice.start + slice.progress >= slice.end) {
            // slice already downloaded, just report its progress
            subscriber.onNext(slice.progress);
            subscriber.onCompleted();
            return;
        } else {
            subscriber.onNext(slice.progress);
        }

        // count is measured from slice.start, not from this request's offset, so the saved
        // progress stays absolute within the slice.
        int count = slice.progress;

        try {
            URL url = new URL(slice.url);
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(DownloadManager.TIMEOUT_MS);
            conn.setReadTimeout(DownloadManager.TIMEOUT_MS);

            applyRangeHeader(conn);

            output = new RandomAccessFile(slice.file, "rw");
            int ret = 0;
            int buffSize = 4096;
            byte[] buffer = new byte[buffSize];

            // Seeking to the resume offset lets slices share one file. Mode rw creates the file if
            // it is missing and does not truncate it.
            output.seek(slice.start + slice.progress);
            inputStream = conn.getInputStream();
            int interval = PROGRESS_INTERVAL;

            while (!subscriber.isUnsubscribed()) {
                ret = inputStream.read(buffer);
                if (ret > 0) {
                    output.write(buffer, 0, ret);
                    count += ret;
                    --interval;

                    if (interval <= 0) {
                        // This save goes through the Rx form of the update instead of the blocking
                        // one.
                        saveProgress(count, subscriber, false /* not blocking */);
                        interval = PROGRESS_INTERVAL;
                    }
                    continue;
                }

                if (ret == -1) {
                    // reach the end of the input stream
                    saveProgress(slice.end - slice.start, subscriber, true /* blocking */);
                    subscriber.onCompleted();
                    break;
                }
            }
        } catch (Throwable e) {
            // Saving the bytes written so far lets a retry resume mid-slice. The wrapped
            // IOException then fails the whole combined download.
            saveProgress(count, subscriber, true);
            subscriber.onError(new IOException(e));
            Logger.v("slice error %s %s", slice, e);
        } finally {
            try {
                if (inputStream != null) inputStream.close();
                if (output != null) output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Sets slice.progress, writes it to this slice's row, then emits it. progress and id are
     * concatenated into the SQL as ints; only url is bound as an argument.
     */
    private void saveProgress(int progress, Subscriber<? super Integer> subscriber, boolean blocking) {
        slice.progress = progress;

        final String sql = "UPDATE " + SliceSchema.TABLE_NAME + " SET " + SliceSchema.COLUMN_PROGRESS + " = " + progress + " WHERE " + SliceSchema.COLUMN_URL
                + " =  ? " + " AND " + SliceSchema.COLUMN_ID + " = " + slice.id;
        PreparedExecuteSQL r = DownloadDatabase.getInstance().executeSQL()
                .withQuery(RawQuery.builder()
                        .query(sql)
                        .args(new Object[]{slice.url})
                        .build())
                .prepare();
        if (blocking) {
            r.executeAsBlocking();
        } else {
            r.asRxSingle().subscribe();
        }
        subscriber.onNext(slice.progress);
    }

    private void applyRangeHeader(HttpURLConnection conn) {
        DownloadManager.setRequestHeaders(conn);

        // HTTP ranges are inclusive, hence end - 1. Example: start 0, progress 40 and end 100
        // request bytes=40-99.
        String range = "bytes=" + (slice.start + slice.progress) + "-" + (slice.end - 1);
        conn.setRequestProperty("Range", range);
    }
}
