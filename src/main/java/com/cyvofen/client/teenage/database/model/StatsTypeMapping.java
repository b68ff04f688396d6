package com.cyvofen.client.teenage.database.model;

import com.g.a.c.c_2;

public class StatsTypeMapping extends c_2<Stats> {

    public StatsTypeMapping() {
        // Handlers for Stats. The get handler matches on the id column.
        super(new Stats.StatsPutResolver(), new StatsCursorMapper(), new StatsGetResolver());
    }
}
