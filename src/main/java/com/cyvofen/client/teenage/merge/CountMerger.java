package com.cyvofen.client.teenage.merge;

import com.cyvofen.client.teenage.database.model.Stats;
import com.cyvofen.client.teenage.stats.LogKeys;
import com.cyvofen.client.teenage.stats.Merger;

public class CountMerger implements Merger {

    public static CountMerger INSTANCE = new CountMerger();

    @Override
    public Stats.StatsContent merge(Stats.StatsContent newContent, Stats.StatsContent oldContent) {
        // Writes the summed count into oldContent and returns it, so oldContent carries the merged
        // result.
        return oldContent.put(LogKeys.COUNT,
                newContent.getInt(LogKeys.COUNT) + oldContent.getInt(LogKeys.COUNT));
    }
}
