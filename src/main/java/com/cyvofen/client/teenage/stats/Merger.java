/*
 * Combines a new event's content into a stored row's content.
 */
package com.cyvofen.client.teenage.stats;

import com.cyvofen.client.teenage.database.model.Stats;

public interface Merger {
    Stats.StatsContent merge(Stats.StatsContent newEvent, Stats.StatsContent oldEvent);
}
