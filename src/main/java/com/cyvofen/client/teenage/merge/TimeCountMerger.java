package com.cyvofen.client.teenage.merge;

import com.cyvofen.client.teenage.database.model.Stats;
import com.cyvofen.client.teenage.stats.Merger;

public class TimeCountMerger implements Merger {

    public static TimeCountMerger INSTANCE = new TimeCountMerger();

    @Override
    public Stats.StatsContent merge(Stats.StatsContent statsContent, Stats.StatsContent tmp) {
        // Sums both time and count into tmp and returns it; time is read as a long, count as an
        // int.
        return tmp.put("time", statsContent.getLong("time") + tmp.getLong("time"))
                .put("count", statsContent.getInt("count") + tmp.getInt("count"));
    }
}
