package e.d;

import rx.functions.Action2;

/** Stand-in for RxJava 1's Action2 under its obfuscated name: call is a. */
public interface d_2<A, B> extends Action2<A, B> {
    void a(A a, B b);

    @Override
    default void call(A a, B b) {
        a(a, b);
    }
}
