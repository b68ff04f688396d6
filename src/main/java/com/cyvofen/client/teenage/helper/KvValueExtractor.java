/*
 * Pulls the value string out of a KeyValue row and passes a null row through as null.
 */
package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.model.KeyValue;

import rx.functions.Func1;

final class KvValueExtractor implements Func1<KeyValue, String> {

    @Override
    public String call(KeyValue t) {
        return t == null ? null : t.value;
    }
}
