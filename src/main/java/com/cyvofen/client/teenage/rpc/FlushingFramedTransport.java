package com.cyvofen.client.teenage.rpc;

import com.microsoft.thrifty.transport.FramedTransport;
import com.microsoft.thrifty.transport.Transport;

import java.io.IOException;

/**
 * FramedTransport that also flushes the transport it wraps: Thrifty's writes the frame without
 * flushing it, and HttpTransport posts the request on flush.
 */
class FlushingFramedTransport extends FramedTransport {
    private final Transport inner;

    FlushingFramedTransport(Transport inner) {
        super(inner);
        this.inner = inner;
    }

    @Override
    public void flush() throws IOException {
        super.flush();
        inner.flush();
    }
}
