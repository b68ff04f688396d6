/*
 * flatMap step for KvStore.putList. It stores the already serialized JSON string under the key
 * captured at construction, using KvStore.putString.
 */
package com.cyvofen.client.teenage.helper;

import rx.Single;
import rx.functions.Func1;

import com.pushtorefresh.storio.sqlite.operations.put.PutResult;

final class ListPutter implements Func1<String, Single<PutResult>> {

    final String key;

    ListPutter(String key)  {
        this.key = key;
    }

    @Override
    public Single<PutResult> call(String s) {
        return KvStore.putString(key, s);
    }
}
