package com.h.a;

/** Stand-in for RxLifecycle's ActivityEvent under its obfuscated name; mapped to the real one by name. */
public enum a_2 {
    DESTROY
}
