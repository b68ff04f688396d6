/*
 * Writes one stats event to the database. When the event has a tag and a merger is given, it first
 * folds the event into the newest stored row with the same tag, but only if DateUtils.compare
 * reports the two timestamps as equal. Events with no tag or no merger are always stored as given.
 */
package com.cyvofen.client.teenage.stats;

import android.text.TextUtils;

import com.cyvofen.client.teenage.common.DateUtils;
import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Stats;
import com.pushtorefresh.storio.sqlite.queries.Query;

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
        // TextUtils.isEmpty treats a null tag as empty, so untagged events skip the lookup.
        if (!TextUtils.isEmpty(event.tag) && null != merger) {
            Stats oldEvent = AppDatabase.getInstance().get()
                    .object(Stats.class)
                    .withQuery(Query.builder()
                            .table("stats")
                            .where("tag = ?")
                            .orderBy("ts DESC")
                            .limit(1)
                            .whereArgs(new Object[]{event.tag})
                            .build())
                    .prepare()
                    .executeAsBlocking();
            // When there is no row with the tag, or the newest one compares as unequal, the event
            // is stored as it is. Merging therefore only ever touches the latest row for a tag,
            // which keeps its own timestamp and receives the merged content.
            if (null != oldEvent && DateUtils.compare(event.timestamp, oldEvent.timestamp) == 0) {
                // new event tag is the same with old one, timestamp will remain the old one
                oldEvent.setContent(merger.merge(event.getContent(), oldEvent.getContent()));
                toSave = oldEvent;
            }
        }
        // Stores either the merged older row or the new event, blocking the computation thread
        // that EventLogger.mergeAndSave scheduled.
        AppDatabase.getInstance()
                .put()
                .object(toSave)
                .prepare()
                .executeAsBlocking();
        return true;
    }
}
