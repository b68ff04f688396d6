// Stand-in for Thrifty's protocol.CompactProtocol under the name the app code uses.
package com.e.a.a;

import com.microsoft.thrifty.protocol.CompactProtocol;
import com.microsoft.thrifty.transport.Transport;

public class b_2 extends g {
    public b_2(Transport transport) {
        super(new CompactProtocol(transport));
    }
}
