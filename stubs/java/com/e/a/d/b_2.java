// Stand-in for Thrifty's util.ProtocolUtil under the name the app code uses.
package com.e.a.d;

import com.e.a.a.g;
import com.microsoft.thrifty.util.ProtocolUtil;

import java.io.IOException;

public final class b_2 {
    public static void a(g protocol, byte typeId) throws IOException {
        ProtocolUtil.skip(protocol, typeId);
    }
}
