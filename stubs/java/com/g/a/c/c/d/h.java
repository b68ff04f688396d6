// Stand-in for StorIO's PutResult under the name the app code uses; it holds the real result.
package com.g.a.c.c.d;

import com.pushtorefresh.storio.sqlite.operations.put.PutResult;

public final class h {
    final PutResult result;

    public h(PutResult result) {
        this.result = result;
    }
}
