package com.cyvofen.client.teenage.merge;

import com.cyvofen.client.teenage.database.model.Stats;
import com.cyvofen.client.teenage.stats.LogKeys;
import com.cyvofen.client.teenage.stats.Merger;

public class TimeCountMerger implements Merger {

    public static TimeCountMerger INSTANCE = new TimeCountMerger();

    @Override
    public Stats.StatsContent merge(Stats.StatsContent newContent, Stats.StatsContent oldContent) {
        // Sums both time and count into oldContent and returns it; time is read as a long, count
        // as an int.
        return oldContent
                .put(LogKeys.TIME, newContent.getLong(LogKeys.TIME) + oldContent.getLong(LogKeys.TIME))
                .put(LogKeys.COUNT, newContent.getInt(LogKeys.COUNT) + oldContent.getInt(LogKeys.COUNT));
    }
}
