/*
 * Parses a stored string as a Long, returning 0 when it is null or not a valid long.
 */
package com.cyvofen.client.teenage.helper;

import rx.functions.Func1;

final class LongParser implements Func1<String, Long> {

    @Override
    public Long call(String str) {
        try {
            return Long.valueOf(str);
        } catch (Throwable throwable) {
            return 0L;
        }
    }
}
