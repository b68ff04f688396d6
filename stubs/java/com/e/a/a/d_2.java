// Stand-in for Thrifty's protocol.ListMetadata (size) under the names the app code uses.
package com.e.a.a;

import com.microsoft.thrifty.protocol.ListMetadata;

public final class d_2 {
    public final int b;

    d_2(ListMetadata metadata) {
        this.b = metadata.size;
    }
}
