package e.c;

import rx.exceptions.Exceptions;

/** Stand-in for RxJava 1's Exceptions under its obfuscated name. */
public final class c_2 {
    private c_2() {
    }

    public static RuntimeException a(Throwable t) {
        return Exceptions.propagate(t);
    }
}
