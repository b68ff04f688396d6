/*
 * Serializes one object to JSON with LoganSquare. KvStore.putObject invokes it through
 * Single.fromCallable when the Single is subscribed.
 */
package com.cyvofen.client.teenage.helper;

import com.bluelinelabs.logansquare.LoganSquare;

import java.util.concurrent.Callable;

final class ObjectSerializer<T> implements Callable<String> {

    final T obj;

    ObjectSerializer(T obj) {
        this.obj = obj;
    }

    @Override
    public String call() throws Exception {
        return LoganSquare.serialize(obj);
    }
}
