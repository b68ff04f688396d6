package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.z;

import com.g.a.c.c.d.a_2;
import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Writes key/value pairs to "kvs". Delete matches on key only.
 */
public class KeyValuePutResolver extends a_2 {

    @z
    @Override
    public ContentValues a(@z Object object) {
        return toContentValues((KeyValue) object);
    }

    @z
    @Override
    protected i b(@z Object object) {
        return buildDeleteQuery((KeyValue) object);
    }

    @z
    @Override
    protected c_2 c(@z Object object) {
        return buildQuery((KeyValue) object);
    }

    @z
    protected c_2 buildQuery(@z KeyValue object) {
        return c_2.d().a("kvs").a();
    }

    @z
    protected i buildDeleteQuery(@z KeyValue object) {
        return i.e()
                .a("kvs")
                .b("key = ?")
                .a(object.key)
                .a();
    }

    @z
    public ContentValues toContentValues(@z KeyValue object) {
        // Capacity 2 covers the two string columns below.
        ContentValues values = new ContentValues(2);

        values.put("value", object.value);
        values.put("key", object.key);

        return values;
    }
}
