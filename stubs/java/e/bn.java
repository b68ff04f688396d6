package e;

import java.util.concurrent.Callable;

import rx.Scheduler;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;

/** Stand-in for RxJava 1's Single under its obfuscated name: hands every call on to rx.Single. */
public class bn<T> extends Single<T> {

    protected bn(Single.OnSubscribe<T> f) {
        super(f);
    }

    public static <T> bn<T> wrap(final Single<T> s) {
        if (s instanceof bn) {
            return (bn<T>) s;
        }
        return new bn<>(new Single.OnSubscribe<T>() {
            @Override
            public void call(SingleSubscriber<? super T> subscriber) {
                subscriber.add(s.subscribe(subscriber));
            }
        });
    }

    public static <T> bn<T> a(Callable<? extends T> callable) {
        return wrap(Single.<T>fromCallable(callable));
    }

    public bn<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    public bn<T> b(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    public cz a() {
        return cz.of(subscribe());
    }

    public bi<T> b() {
        return bi.wrap(toObservable());
    }

    public Blocking<T> d() {
        return new Blocking<>(this);
    }

    public <R> bn<R> c(Func1<? super T, ? extends R> func) {
        return wrap(this.<R>map(func));
    }

    public <R> bn<R> a(Func1<? super T, ? extends Single<? extends R>> func) {
        return wrap(this.<R>flatMap(func));
    }

    public <R> bn<R> a(Single.Transformer<? super T, ? extends R> transformer) {
        return wrap(this.<R>compose(transformer));
    }

    public cz a(SingleSubscriber<? super T> subscriber) {
        return cz.of(subscribe(subscriber));
    }

    public cz a(Action1<? super T> onSuccess) {
        return cz.of(subscribe(onSuccess));
    }

    public cz a(Action1<? super T> onSuccess, Action1<Throwable> onError) {
        return cz.of(subscribe(onSuccess, onError));
    }

    /** BlockingSingle: a() is value(). */
    public static final class Blocking<T> {
        private final Single<T> source;

        Blocking(Single<T> source) {
            this.source = source;
        }

        public T a() {
            return source.toBlocking().value();
        }
    }
}
