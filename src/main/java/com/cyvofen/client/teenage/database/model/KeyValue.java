package com.cyvofen.client.teenage.database.model;

import com.g.a.c.a.a_2;
import com.g.a.c.a.b_2;

/**
 * One row per key in "kvs". Both key and value are strings.
 */
@b_2(a = "kvs")
public class KeyValue {
    @a_2(a = "value")
    public String value;

    @a_2(a = "key", b = true)
    public String key;

    public static KeyValue of(String k, String v) {
        final KeyValue object = new KeyValue();
        object.key = k;
        object.value = v;

        return object;
    }
}
