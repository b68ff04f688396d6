package com.cyvofen.client.teenage.stats;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Stats;
import com.cyvofen.service.event.EventService;

import e.d.z;

import java.util.List;

final class BatchUploader implements z<EventService, Boolean> {

    final List events;

    BatchUploader(List events) {
        this.events = events;
    }

    @Override
    public Boolean a(EventService service) {
        try {
            boolean first = true;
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
            AppDatabase.getInstance().d()
                    .a(events)
                    .a()
                    .f();
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
