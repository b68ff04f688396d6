package com.cyvofen.client.teenage.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.g.a.c.c.c.a_2;

public class KeyValueCursorMapper extends a_2 {

    @NonNull
    @Override
    public Object b(@NonNull Cursor cursor) {
        return mapFromCursor(cursor);
    }

    @NonNull
    public KeyValue mapFromCursor(@NonNull Cursor cursor) {
        // Both columns are read as strings.
        KeyValue object = new KeyValue();
        object.value = cursor.getString(cursor.getColumnIndex("value"));
        object.key = cursor.getString(cursor.getColumnIndex("key"));
        return object;
    }
}
