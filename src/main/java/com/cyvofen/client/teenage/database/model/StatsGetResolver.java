package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.g.a.c.c.a.a_2;

public class StatsGetResolver extends a_2<Stats> {

    @NonNull
    @Override
    protected com.g.a.c.d.a_2 a(@NonNull Stats object) {
        // A Stats still at the default id binds -1 here.
        return com.g.a.c.d.a_2.e()
                .a("stats")
                .b("id = ?")
                .a(object.id)
                .a();
    }
}
