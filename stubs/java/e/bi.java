package e;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;

/** Stand-in for RxJava 1's Observable under its obfuscated name: hands every call on to rx.Observable. */
public class bi<T> extends Observable<T> {

    protected bi(Observable.OnSubscribe<T> f) {
        super(f);
    }

    public static <T> bi<T> wrap(final Observable<T> o) {
        if (o instanceof bi) {
            return (bi<T>) o;
        }
        return new bi<>(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> s) {
                o.unsafeSubscribe(s);
            }
        });
    }

    public static <T> bi<T> a(Callable<? extends T> callable) {
        return wrap(Observable.<T>fromCallable(callable));
    }

    public static <T> bi<T> a(a_2<T> onSubscribe) {
        return wrap(Observable.create(onSubscribe));
    }

    public static <T> bi<T> a(T[] items) {
        return wrap(Observable.from(items));
    }

    /** combineLatest; the combiner's result is taken to be of the sources' type. */
    public static <T> bi<T> a(List<? extends Observable<? extends T>> sources, e.d.ai combiner) {
        return wrap(Observable.<T, T>combineLatest(sources, (rx.functions.FuncN<T>) (rx.functions.FuncN) combiner));
    }

    public static bi<Long> a(long initialDelay, long period, TimeUnit unit) {
        return wrap(Observable.interval(initialDelay, period, unit));
    }

    public static <T> bi<T> b(T item) {
        return wrap(Observable.just(item));
    }

    public static <T> bi<T> b(Throwable error) {
        return wrap(Observable.<T>error(error));
    }

    public static bi<Long> b(long delay, TimeUnit unit) {
        return wrap(Observable.timer(delay, unit));
    }

    public static <T> bi<T> c(Iterable<? extends T> items) {
        return wrap(Observable.from(items));
    }

    public <R> bi<R> a(Observable.Transformer<? super T, ? extends R> transformer) {
        return wrap(this.<R>compose(transformer));
    }

    public bi<T> a(Scheduler scheduler) {
        return wrap(observeOn(scheduler));
    }

    public bi<T> d(Scheduler scheduler) {
        return wrap(subscribeOn(scheduler));
    }

    public bi<T> a(Action0 onCompleted) {
        return wrap(doOnCompleted(onCompleted));
    }

    public bi<T> d(Action0 onUnsubscribe) {
        return wrap(doOnUnsubscribe(onUnsubscribe));
    }

    public cz g(Action1<? super T> onNext) {
        return cz.of(subscribe(onNext));
    }

    public cz b(Subscriber<? super T> subscriber) {
        return cz.of(subscribe(subscriber));
    }

    public <R> bi<R> c(Func1<? super T, ? extends Observable<? extends R>> func) {
        return wrap(this.<R>concatMap(func));
    }

    public bi<T> l(Func1<? super T, Boolean> predicate) {
        return wrap(filter(predicate));
    }

    public <R> bi<R> n(Func1<? super T, ? extends Observable<? extends R>> func) {
        return wrap(this.<R>flatMap(func));
    }

    public <R> bi<R> r(Func1<? super T, ? extends R> func) {
        return wrap(this.<R>map(func));
    }

    public bi<T> i(Observable<? extends T> next) {
        return wrap(concatWith(next));
    }

    public bi<T> c(long times) {
        return wrap(retry(times));
    }

    public bn<T> b() {
        return bn.wrap(toSingle());
    }

    public bi<T> n() {
        return wrap(first());
    }

    public Blocking<T> G() {
        return new Blocking<>(this);
    }

    public bi<List<T>> H() {
        return wrap(toList());
    }

    /** Observable.OnSubscribe whose call is named a and takes the obfuscated Subscriber. */
    public interface a_2<T> extends Observable.OnSubscribe<T> {
        void a(cy<? super T> subscriber);

        @Override
        default void call(final Subscriber<? super T> s) {
            if (s instanceof cy) {
                a((cy<? super T>) s);
                return;
            }
            a(new cy<T>(s) {
                @Override
                public void a_(T t) {
                    s.onNext(t);
                }

                @Override
                public void r_() {
                    s.onCompleted();
                }

                @Override
                public void a(Throwable e) {
                    s.onError(e);
                }
            });
        }
    }

    /** Observable.Transformer under its obfuscated name. */
    public interface d_2<T, R> extends Observable.Transformer<T, R> {
    }

    /** BlockingObservable: f() is single(). */
    public static final class Blocking<T> {
        private final Observable<T> source;

        Blocking(Observable<T> source) {
            this.source = source;
        }

        public T f() {
            return source.toBlocking().single();
        }
    }
}
