// Stand-in for Thrifty's transport.FramedTransport under the name the app code uses.
package com.e.a.c;

import com.microsoft.thrifty.transport.FramedTransport;
import com.microsoft.thrifty.transport.Transport;

import java.io.IOException;

public class b_2 extends FramedTransport {
    private final Transport inner;

    public b_2(Transport inner) {
        super(inner);
        this.inner = inner;
    }

    // The served FramedTransport (1.0.0) writes the frame without flushing the inner transport, and the
    // app's HttpTransport posts the request on flush.
    @Override
    public void flush() throws IOException {
        super.flush();
        inner.flush();
    }
}
