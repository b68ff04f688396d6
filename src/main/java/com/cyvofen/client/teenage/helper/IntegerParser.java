/*
 * Parses a stored string as a decimal Integer, falling back to 0 when it is null, malformed or out
 * of int range.
 */
package com.cyvofen.client.teenage.helper;

import rx.functions.Func1;

final class IntegerParser implements Func1<String, Integer> {

    @Override
    public Integer call(String str) {
        try {
            return Integer.valueOf(str);
        } catch (Throwable throwable) {
            return 0;
        }
    }
}
