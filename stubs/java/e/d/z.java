package e.d;

import rx.functions.Func1;

/** Stand-in for RxJava 1's Func1 under its obfuscated name: call is a. */
public interface z<T, R> extends Func1<T, R> {
    R a(T t);

    @Override
    default R call(T t) {
        return a(t);
    }
}
