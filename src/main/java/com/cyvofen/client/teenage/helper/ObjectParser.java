package com.cyvofen.client.teenage.helper;

import com.bluelinelabs.logansquare.LoganSquare;

final class ObjectParser<T> implements e.d.z<String, T> {

    final Class<T> clazz;

    ObjectParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T a(String str) {
        T result = null;

        // Null input or any parse failure yields null; no exception leaves.
        try {
            result = LoganSquare.parse(str, clazz);
        } catch (Throwable throwable) {
        }

        return result;
    }
}
