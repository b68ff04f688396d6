// Stand-in for Thrifty's Adapter (com.microsoft.thrifty.Adapter) under the name the app code uses.
package com.e.a;

import com.e.a.a.g;

import java.io.IOException;

public interface a_2<T, B extends d_2> {
    T a(g protocol, B builder) throws IOException;

    T b(g protocol) throws IOException;

    void a(g protocol, T struct) throws IOException;
}
