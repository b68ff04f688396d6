package com.cyvofen.client.teenage.helper;

import e.bn;

final class ListPutter implements e.d.z<String, bn<com.g.a.c.c.d.h>> {

    final String key;

    ListPutter(String key)  {
        this.key = key;
    }

    /**
     * Same as StringPutter: the serialized list is stored as a string under key.
     */
    @Override
    public bn<com.g.a.c.c.d.h> a(String s) {
        return KvStore.putString(key, s);
    }
}
