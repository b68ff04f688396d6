package e.d;

import rx.functions.Action1;

/** Stand-in for RxJava 1's Action1 under its obfuscated name: call is a. */
public interface c_2<T> extends Action1<T> {
    void a(T t);

    @Override
    default void call(T t) {
        a(t);
    }
}
