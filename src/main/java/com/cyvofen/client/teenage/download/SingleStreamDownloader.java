/*
 * Copies a connection's response body into a file, overwriting it, and emits the running byte
 * count: 0 at the start, then after every 25 reads, then the final total before completing.
 * Unsubscribing ends the copy loop without completing. The finally block closes both streams and
 * disconnects the connection.
 */
package com.cyvofen.client.teenage.download;

import com.cyvofen.client.teenage.common.FileUtils;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class SingleStreamDownloader implements Observable.OnSubscribe<Integer> {

    /**
     * Number of 4096-byte reads between progress emissions, so at most 100 KiB pass between
     * updates.
     */
    private static final int PROGRESS_INTERVAL  = 25;

    private HttpURLConnection connection;
    private File file;

    public SingleStreamDownloader(HttpURLConnection connection, File file) {
        this.connection = connection;
        this.file = file;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        InputStream inputStream = null;
        BufferedOutputStream out = null;
        int count = 0;

        try {
            subscriber.onNext(count);

            inputStream = connection.getInputStream();
            out = new BufferedOutputStream(new FileOutputStream(
                    file));

            int ret = 0;
            int buffSize = 4096;
            byte[] buffer = new byte[buffSize];

            int interval = PROGRESS_INTERVAL;

            while (!subscriber.isUnsubscribed()) {
                ret = inputStream.read(buffer);
                // read returns -1 at the end of the stream, and 0 is treated as the end as well.
                if (ret <= 0) {
                    subscriber.onNext(count);
                    subscriber.onCompleted();
                    break;
                }
                out.write(buffer, 0, ret);
                count += ret;

                --interval;
                if (interval <= 0) {
                    subscriber.onNext(count);
                    interval = PROGRESS_INTERVAL;
                }
            }

            // Reached both after the end of the stream and after unsubscription, so a cancelled
            // copy leaves a partial file flushed to disk.
            out.flush();
            out.close();
            inputStream.close();

        } catch (Throwable throwable) {
            throw Exceptions.propagate(throwable);
        } finally {
            FileUtils.closeQuietly(inputStream);
            FileUtils.closeQuietly(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
