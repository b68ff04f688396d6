package e;

import rx.Subscriber;
import rx.Subscription;

/** Stand-in for RxJava 1's Subscriber under its obfuscated name: onNext/onCompleted/onError are a_/r_/a. */
public abstract class cy<T> extends Subscriber<T> implements cz {

    protected cy() {
    }

    protected cy(Subscriber<?> subscriber) {
        super(subscriber);
    }

    public abstract void a_(T t);

    public abstract void r_();

    public abstract void a(Throwable e);

    public final void a(Subscription s) {
        add(s);
    }

    @Override
    public final void onNext(T t) {
        a_(t);
    }

    @Override
    public final void onCompleted() {
        r_();
    }

    @Override
    public final void onError(Throwable e) {
        a(e);
    }
}
