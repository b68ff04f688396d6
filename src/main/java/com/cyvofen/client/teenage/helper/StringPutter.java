package com.cyvofen.client.teenage.helper;

import rx.Single;
import rx.functions.Func1;

final class StringPutter implements Func1<String, Single<com.g.a.c.c.d.h>> {

    final String key;

    StringPutter(String key) {
        this.key = key;
    }

    /**
     * Stores s under the key fixed at construction, as a plain string.
     */
    @Override
    public Single<com.g.a.c.c.d.h> call(String s) {
        return KvStore.putString(this.key, s);
    }
}
