package com.cyvofen.client.teenage.database.model;

import com.g.a.c.c_2;

public class KeyValueTypeMapping extends c_2<KeyValue> {

    /**
     * Handlers for KeyValue. The put and get handlers both match on the "key" column.
     */
    public KeyValueTypeMapping() {
        super(new KeyValuePutResolver(), new KeyValueCursorMapper(), new KeyValueGetResolver());
    }
}
