// Stand-in for StorIO's PreparedExecuteSQL under the name the app code uses: a = executeAsBlocking,
// d = asRxSingle.
package com.g.a.c.c.b;

import com.pushtorefresh.storio.sqlite.operations.execute.PreparedExecuteSQL;

import e.bn;

public final class a_2 {
    private final PreparedExecuteSQL operation;

    public a_2(PreparedExecuteSQL operation) {
        this.operation = operation;
    }

    public Object a() {
        return operation.executeAsBlocking();
    }

    public bn<Object> d() {
        return bn.wrap(operation.asRxSingle());
    }
}
