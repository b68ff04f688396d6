package com.cyvofen.client.teenage.helper;

import e.bi;

/**
 * Maps each cache entry to its own bi<Boolean> result; used by clearCache.
 */
final class CacheClearer implements e.d.z<com.c.a.a.d_2, bi<Boolean>> {

    @Override
    public bi<Boolean> a(com.c.a.a.d_2 toDelete) {
        return com.c.a.a.h.a()
                .a(toDelete)
                .b();
    }
}
