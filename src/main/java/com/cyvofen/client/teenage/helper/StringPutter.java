package com.cyvofen.client.teenage.helper;

import e.bn;

final class StringPutter implements e.d.z<String, bn<com.g.a.c.c.d.h>> {

    final String key;

    StringPutter(String key) {
        this.key = key;
    }

    /**
     * Stores s under the key fixed at construction, as a plain string.
     */
    @Override
    public bn<com.g.a.c.c.d.h> a(String s) {
        return KvStore.putString(this.key, s);
    }
}
