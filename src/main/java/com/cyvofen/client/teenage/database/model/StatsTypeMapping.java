package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class StatsTypeMapping extends SQLiteTypeMapping<Stats> {

    public StatsTypeMapping() {
        // Handlers for Stats. The delete handler matches on the id column.
        super(new Stats.StatsPutResolver(), new StatsCursorMapper(), new StatsDeleteResolver());
    }
}
