/*
 * Rebuilds a KeyValue from the current "kvs" cursor row, reading the value and key columns by
 * name; both must be present in the cursor.
 */
package com.cyvofen.client.teenage.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class KeyValueCursorMapper extends DefaultGetResolver {

    @NonNull
    public KeyValue mapFromCursor(@NonNull Cursor cursor) {
        KeyValue object = new KeyValue();
        object.value = cursor.getString(cursor.getColumnIndex("value"));
        object.key = cursor.getString(cursor.getColumnIndex("key"));
        return object;
    }
}
