package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class KeyValueTypeMapping extends SQLiteTypeMapping<KeyValue> {

    /**
     * Handlers for KeyValue. The put (update) and delete handlers both match on the "key" column.
     */
    public KeyValueTypeMapping() {
        super(new KeyValuePutResolver(), new KeyValueCursorMapper(), new KeyValueDeleteResolver());
    }
}
