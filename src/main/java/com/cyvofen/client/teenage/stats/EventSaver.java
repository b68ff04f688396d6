package com.cyvofen.client.teenage.stats;

import android.text.TextUtils;

import com.cyvofen.client.teenage.common.DateUtils;
import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Stats;

import java.util.concurrent.Callable;

final class EventSaver implements Callable {

    final Stats event;
    final Merger merger;

    EventSaver(Stats event, Merger merger) {
        this.event = event;
        this.merger = merger;
    }

    @Override
    public Object call() throws Exception {
        return mergeAndSave();
    }

    public Boolean mergeAndSave() throws Exception {
        Stats toSave = event;
        if (!TextUtils.isEmpty(event.tag) && null != merger) {
            Stats oldEvent = AppDatabase.getInstance().b()
                    .b(Stats.class)
                    .a(com.g.a.c.d.e_2.k()
                            .a("stats")
                            .b("tag = ?")
                            .e("ts DESC")
                            .a(1)
                            .a(new Object[]{event.tag})
                            .a())
                    .a()
                    .a();
            if (null != oldEvent && DateUtils.compare(event.timestamp, oldEvent.timestamp) == 0) {
                // new event tag is the same with old one, timestamp will remain the old one
                oldEvent.setContent(merger.merge(event.getContent(), oldEvent.getContent()));
                toSave = oldEvent;
            }
        }
        AppDatabase.getInstance()
                .c()
                .a(toSave)
                .a()
                .f();
        return true;
    }
}
