package e.d;

import rx.functions.Action0;

/** Stand-in for RxJava 1's Action0 under its obfuscated name: call is a. */
public interface b_2 extends Action0 {
    void a();

    @Override
    default void call() {
        a();
    }
}
