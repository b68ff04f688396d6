/*
 * Turns a stored string into a Boolean: true only when it parses as the integer 1, and false for
 * anything else, including null or malformed text.
 */
package com.cyvofen.client.teenage.helper;

import rx.functions.Func1;

final class BooleanParser implements Func1<String, Boolean> {

    @Override
    public Boolean call(String str) {
        try {
            return Integer.valueOf(str) == 1;
        } catch (Throwable throwable) {
            return false;
        }
    }
}
