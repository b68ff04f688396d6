package com.cyvofen.client.teenage.merge;

import com.cyvofen.client.teenage.database.model.Stats;
import com.cyvofen.client.teenage.stats.Merger;

public class CountMerger implements Merger {

    public static CountMerger INSTANCE = new CountMerger();

    @Override
    public Stats.StatsContent merge(Stats.StatsContent statsContent, Stats.StatsContent tmp) {
        // Writes the summed count into tmp and returns tmp, so tmp carries the merged result.
        return tmp.put("count", statsContent.getInt("count") + tmp.getInt("count"));
    }
}
