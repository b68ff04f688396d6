// Stand-in for Thrifty's StructBuilder (com.microsoft.thrifty.StructBuilder) under the name the app code uses.
package com.e.a;

public interface d_2<T> {
    T c();

    void b();
}
