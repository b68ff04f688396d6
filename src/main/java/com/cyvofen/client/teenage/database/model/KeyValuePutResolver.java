package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.g.a.c.c.d.a_2;
import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Writes key/value pairs to "kvs". Delete matches on key only.
 */
public class KeyValuePutResolver extends a_2 {

    @NonNull
    @Override
    public ContentValues a(@NonNull Object object) {
        return toContentValues((KeyValue) object);
    }

    @NonNull
    @Override
    protected i b(@NonNull Object object) {
        return buildDeleteQuery((KeyValue) object);
    }

    @NonNull
    @Override
    protected c_2 c(@NonNull Object object) {
        return buildQuery((KeyValue) object);
    }

    @NonNull
    protected c_2 buildQuery(@NonNull KeyValue object) {
        return c_2.d().a("kvs").a();
    }

    @NonNull
    protected i buildDeleteQuery(@NonNull KeyValue object) {
        return i.e()
                .a("kvs")
                .b("key = ?")
                .a(object.key)
                .a();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull KeyValue object) {
        // Capacity 2 covers the two string columns below.
        ContentValues values = new ContentValues(2);

        values.put("value", object.value);
        values.put("key", object.key);

        return values;
    }
}
