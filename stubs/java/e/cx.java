package e;

import rx.SingleSubscriber;

/** Stand-in for RxJava 1's SingleSubscriber under its obfuscated name: onSuccess/onError are a. */
public abstract class cx<T> extends SingleSubscriber<T> {

    public abstract void a(T value);

    public abstract void a(Throwable error);

    @Override
    public final void onSuccess(T value) {
        a(value);
    }

    @Override
    public final void onError(Throwable error) {
        a(error);
    }
}
