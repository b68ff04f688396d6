/*
 * Parses a JSON string into one clazz instance with LoganSquare. Any failure is swallowed and null
 * is emitted instead, so callers of KvStore.getObject must check for null.
 */
package com.cyvofen.client.teenage.helper;

import com.bluelinelabs.logansquare.LoganSquare;

import rx.functions.Func1;

final class ObjectParser<T> implements Func1<String, T> {

    final Class<T> clazz;

    ObjectParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T call(String str) {
        T result = null;

        try {
            result = LoganSquare.parse(str, clazz);
        } catch (Throwable throwable) {
        }

        return result;
    }
}
