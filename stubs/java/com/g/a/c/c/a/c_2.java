// Stand-in for StorIO's DeleteResult under the name the app code uses; it holds the real result.
package com.g.a.c.c.a;

import com.pushtorefresh.storio.sqlite.operations.delete.DeleteResult;

public final class c_2 {
    final DeleteResult result;

    public c_2(DeleteResult result) {
        this.result = result;
    }
}
