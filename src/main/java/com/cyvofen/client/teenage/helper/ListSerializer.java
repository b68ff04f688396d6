/*
 * Serializes a list to a JSON string with LoganSquare. KvStore.putList runs it through
 * Single.fromCallable, so an exception becomes a Single error.
 */
package com.cyvofen.client.teenage.helper;

import com.bluelinelabs.logansquare.LoganSquare;

import java.util.List;
import java.util.concurrent.Callable;

final class ListSerializer<T> implements Callable<String> {

    final List<T> list;

    ListSerializer(List<T> list) {
        this.list = list;
    }

    @Override
    public String call() throws Exception {
        return LoganSquare.serialize(list);
    }
}
