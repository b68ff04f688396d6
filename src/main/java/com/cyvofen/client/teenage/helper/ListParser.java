/*
 * Parses a JSON string into a list of clazz with LoganSquare. Any failure, whether malformed JSON
 * or null input, yields an empty immutable list instead of an error, so a bad value looks the same
 * as an empty one.
 */
package com.cyvofen.client.teenage.helper;

import com.bluelinelabs.logansquare.LoganSquare;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

final class ListParser<T> implements Func1<String, List<T>> {

    final Class<T> clazz;

    ListParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public List<T> call(String str) {
        List<T> result;

        try {
            result = LoganSquare.parseList(str, clazz);
        } catch (Throwable throwable) {
            result = Collections.emptyList();
        }

        return result;
    }
}
