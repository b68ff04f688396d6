package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.model.KeyValue;

final class KvValueExtractor implements e.d.z<KeyValue, String> {

    @Override
    public String a(KeyValue t) {
        // A missing row maps to null rather than failing.
        return t == null ? null : t.value;
    }
}
