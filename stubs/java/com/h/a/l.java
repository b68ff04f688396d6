package com.h.a;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.Single;

/** Stand-in for RxLifecycle 0.6's RxLifecycle under its obfuscated name: hands on to the real one. */
public final class l {
    private l() {
    }

    public static <T> Bound<T> a(Observable<ActivityEvent> lifecycle) {
        return new Bound<>(RxLifecycle.<T>bindActivity(lifecycle));
    }

    public static <T> Bound<T> a(Observable<ActivityEvent> lifecycle, a_2 event) {
        return new Bound<>(RxLifecycle.<T>bindUntilActivityEvent(lifecycle, ActivityEvent.valueOf(event.name())));
    }

    public static <T> Bound<T> b(Observable<FragmentEvent> lifecycle) {
        return new Bound<>(RxLifecycle.<T>bindFragment(lifecycle));
    }

    /** LifecycleTransformer: a() is forSingle(). */
    public static final class Bound<T> implements e.bi.d_2<T, T> {
        private final LifecycleTransformer<T> transformer;

        Bound(LifecycleTransformer<T> transformer) {
            this.transformer = transformer;
        }

        @Override
        public Observable<T> call(Observable<T> source) {
            return transformer.call(source);
        }

        @SuppressWarnings("unchecked")
        public <U> Single.Transformer<U, U> a() {
            return (Single.Transformer<U, U>) (Single.Transformer) transformer.forSingle();
        }
    }
}
