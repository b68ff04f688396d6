// Stand-in for Thrifty's service.ClientBase (synchronous) under the name the app code uses.
package com.e.a.b;

import com.e.a.a.g;
import com.microsoft.thrifty.service.ClientBase;

public class a_2 extends ClientBase {
    protected a_2(g protocol) {
        super(protocol);
    }

    @SuppressWarnings("unchecked")
    protected final <T> T a(b_2<T> call) throws Exception {
        return (T) execute(call);
    }
}
