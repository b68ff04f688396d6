/*
 * Uploads stored stats in batches of up to the hundred newest rows until the table is empty or a
 * batch fails. Progress depends on BatchUploader deleting each uploaded batch, otherwise the same
 * rows would be loaded again.
 */
package com.cyvofen.client.teenage.stats;

import java.util.List;
import java.util.concurrent.Callable;

final class UploadLoop implements Callable {
    @Override
    public Object call() throws Exception {
        return uploadAllBatches();
    }

    public Boolean uploadAllBatches() throws Exception {
        List events;
        do {
            events = EventLogger.loadRecentEvents();

            if (events.size() == 0) {
                break;
            }

            boolean successful = EventLogger.uploadBatch(events);
            if (!successful) {
                break;
            }
        } while (true);

        // Returns true even after a failed batch, which only stops the loop and leaves its rows
        // for a later run.
        return true;
    }
}
