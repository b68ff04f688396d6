/*
 * Maps a Stats object to the delete of its row in the stats table, matched by id alone, the same
 * key StatsTableAdapter's update uses.
 */
package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class StatsDeleteResolver extends DefaultDeleteResolver<Stats> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Stats object) {
        // A Stats still at the default id binds -1 here.
        return DeleteQuery.builder()
                .table("stats")
                .where("id = ?")
                .whereArgs(object.id)
                .build();
    }
}
