/*
 * Joins the content of each stored stats row into one bracketed, comma-separated string, uploads
 * it with its signature and a fresh id, and then deletes those rows. It returns false on any
 * failure, which makes UploadLoop stop.
 */
package com.cyvofen.client.teenage.stats;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Stats;
import com.cyvofen.service.event.EventService;

import rx.functions.Func1;

import java.util.List;

final class BatchUploader implements Func1<EventService, Boolean> {

    final List events;

    BatchUploader(List events) {
        this.events = events;
    }

    @Override
    public Boolean call(EventService service) {
        try {
            boolean first = true;
            // Example: two rows with contents x and y give "[x,y]", and an empty list gives "[]".
            StringBuilder sb = new StringBuilder("[");
            for (Stats st: (List<Stats>) events) {
                if (first) {
                    first = false;
                } else {
                    sb.append(",");
                }
                sb.append(st.content);
            }
            sb.append("]");
            String data = sb.toString();
            service.upload(data, Signer.signString(data), EventLogger.generateId());
            // Rows are deleted only after the upload returns. UploadLoop re-queries the newest
            // rows on every pass, so this delete is what lets it move on to the next batch.
            AppDatabase.getInstance().delete()
                    .objects(events)
                    .prepare()
                    .executeAsBlocking();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
