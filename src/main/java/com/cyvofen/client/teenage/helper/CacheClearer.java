package com.cyvofen.client.teenage.helper;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps each cache entry to its own bi<Boolean> result; used by clearCache.
 */
final class CacheClearer implements Func1<com.c.a.a.d_2, Observable<Boolean>> {

    @Override
    public Observable<Boolean> call(com.c.a.a.d_2 toDelete) {
        return com.c.a.a.h.a()
                .a(toDelete)
                .toObservable();
    }
}
