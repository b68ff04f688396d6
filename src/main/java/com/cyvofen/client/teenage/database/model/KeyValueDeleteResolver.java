package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class KeyValueDeleteResolver extends DefaultDeleteResolver<KeyValue> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull KeyValue object) {
        // Deletes the row whose key equals object.key. The value field plays no part in the
        // match.
        return DeleteQuery.builder()
                .table("kvs")
                .where("key = ?")
                .whereArgs(object.key)
                .build();
    }
}
