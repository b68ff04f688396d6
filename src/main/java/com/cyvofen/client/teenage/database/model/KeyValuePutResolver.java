/*
 * Supplies StorIO with what it needs to store a KeyValue: the casting overrides pass it to the
 * typed builders, the update query finds the pair by key, and toContentValues supplies the two
 * columns. Putting the same key twice therefore updates the one row and replaces its value rather
 * than adding a second row.
 */
package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Writes key/value pairs to "kvs". Update matches on key only.
 */
public class KeyValuePutResolver extends DefaultPutResolver {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Object object) {
        return toContentValues((KeyValue) object);
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Object object) {
        return buildUpdateQuery((KeyValue) object);
    }

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Object object) {
        return buildInsertQuery((KeyValue) object);
    }

    @NonNull
    protected InsertQuery buildInsertQuery(@NonNull KeyValue object) {
        // Only the table is set; both columns come from toContentValues.
        return InsertQuery.builder().table("kvs").build();
    }

    @NonNull
    protected UpdateQuery buildUpdateQuery(@NonNull KeyValue object) {
        return UpdateQuery.builder()
                .table("kvs")
                .where("key = ?")
                .whereArgs(object.key)
                .build();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull KeyValue object) {
        // Capacity 2 covers the two columns; a null value is stored as SQL NULL.
        ContentValues values = new ContentValues(2);

        values.put("value", object.value);
        values.put("key", object.key);

        return values;
    }
}
