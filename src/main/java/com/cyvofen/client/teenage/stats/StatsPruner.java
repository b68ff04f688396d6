/*
 * Deletes stats rows whose timestamp falls before local midnight ten days back. It then starts a
 * repeating ten-minute timer whose ticks go to UploadTickSubscriber, together with this pruner.
 */
package com.cyvofen.client.teenage.stats;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

import rx.Observable;

import java.util.Calendar;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

final class StatsPruner implements Callable {
    @Override
    public Object call() throws Exception {
        return pruneOld();
    }

    public Boolean pruneOld() throws Exception {
        // prune stats table
        // delete events older than 10 days before today
        Calendar truncTime = Calendar.getInstance();
        truncTime.set(Calendar.HOUR_OF_DAY, 0);
        truncTime.set(Calendar.MINUTE, 0);
        truncTime.set(Calendar.SECOND, 0);
        truncTime.set(Calendar.MILLISECOND, 0);

        // Example: at 15:30 on the 20th, the fields above give 00:00 on the 20th, and this step
        // gives 00:00 on the 10th; Calendar carries the subtraction back across the start of a
        // month.
        truncTime.add(Calendar.DAY_OF_MONTH, -10);

        AppDatabase.getInstance()
                .delete()
                .byQuery(DeleteQuery.builder()
                        .table("stats")
                        .where("ts < " + truncTime.getTimeInMillis())
                        .build())
                .prepare()
                .executeAsBlocking();

        // The first tick comes after ten minutes and then one every ten minutes. Each call of
        // pruneOld starts another such timer, and TeenageApp.onCreate calls it once through
        // EventLogger.schedulePrune.
        Observable.interval(10L, 10L, TimeUnit.MINUTES)
                .subscribe(new UploadTickSubscriber(this));

        return true;
    }
}
