package e.d;

import rx.functions.FuncN;

/** Stand-in for RxJava 1's FuncN under its obfuscated name: call is b. */
public interface ai extends FuncN<Object> {
    Object b(Object[] args);

    @Override
    default Object call(Object... args) {
        return b(args);
    }
}
