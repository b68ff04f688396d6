package com.cyvofen.client.teenage.helper;

import rx.Single;
import rx.functions.Func1;

final class ListPutter implements Func1<String, Single<com.g.a.c.c.d.h>> {

    final String key;

    ListPutter(String key)  {
        this.key = key;
    }

    /**
     * Same as StringPutter: the serialized list is stored as a string under key.
     */
    @Override
    public Single<com.g.a.c.c.d.h> call(String s) {
        return KvStore.putString(key, s);
    }
}
