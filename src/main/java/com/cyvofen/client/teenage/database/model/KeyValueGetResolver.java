package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.g.a.c.c.a.a_2;

public class KeyValueGetResolver extends a_2<KeyValue> {

    @NonNull
    @Override
    protected com.g.a.c.d.a_2 a(@NonNull KeyValue object) {
        // Fetches the row whose key equals object.key. The value field plays no part in the
        // lookup.
        return com.g.a.c.d.a_2.e()
                .a("kvs")
                .b("key = ?")
                .a(object.key)
                .a();
    }
}
