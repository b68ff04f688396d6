/*
 * flatMap step for KvStore.putObject. It writes the serialized JSON under the key captured at
 * construction, using KvStore.putString.
 */
package com.cyvofen.client.teenage.helper;

import rx.Single;
import rx.functions.Func1;

import com.pushtorefresh.storio.sqlite.operations.put.PutResult;

final class StringPutter implements Func1<String, Single<PutResult>> {

    final String key;

    StringPutter(String key) {
        this.key = key;
    }

    @Override
    public Single<PutResult> call(String s) {
        return KvStore.putString(this.key, s);
    }
}
