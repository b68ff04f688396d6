/*
 * Adds up the latest progress values from combineLatest. Each value must be an Integer or the cast
 * throws, and no values give 0.
 */
package com.cyvofen.client.teenage.download;

import rx.functions.FuncN;

public class SumFunction implements FuncN {

    @Override
    public Object call(Object[] values) {
        return sum(values);
    }

    public Integer sum(Object... values) {
        int ret = 0;
        for (Object v : values) {
            ret += (Integer) v;
        }
        return ret;
    }
}
