/*
 * A single string pair stored in the "kvs" table, with key as the row key; the of factory fills
 * both fields in one call.
 */
package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

@StorIOSQLiteType(table = "kvs")
public class KeyValue {
    @StorIOSQLiteColumn(name = "value")
    public String value;

    @StorIOSQLiteColumn(name = "key", key = true)
    public String key;

    public static KeyValue of(String key, String value) {
        final KeyValue object = new KeyValue();
        object.key = key;
        object.value = value;

        return object;
    }
}
