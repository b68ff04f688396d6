// Stand-in for Thrifty's transport.Transport under the name the app code uses; read/write/flush hand on
// to the subclass's a/b/a().
package com.e.a.c;

import com.microsoft.thrifty.transport.Transport;

import java.io.IOException;

public abstract class d_2 extends Transport {
    public abstract int a(byte[] buffer, int offset, int count) throws IOException;

    public abstract void b(byte[] buffer, int offset, int count) throws IOException;

    public abstract void a() throws IOException;

    @Override
    public int read(byte[] buffer, int offset, int count) throws IOException {
        return a(buffer, offset, count);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException {
        b(buffer, offset, count);
    }

    @Override
    public void flush() throws IOException {
        a();
    }
}
