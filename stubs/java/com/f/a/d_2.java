package com.f.a;

/** Stand-in for Orhanobut Logger's LogAdapter under its obfuscated name: a..f are d, e, w, i, v, wtf. */
public interface d_2 {
    void a(String tag, String message);

    void b(String tag, String message);

    void c(String tag, String message);

    void d(String tag, String message);

    void e(String tag, String message);

    void f(String tag, String message);
}
