package e;

import rx.Subscription;

/** Stand-in for RxJava 1's Subscription under its obfuscated name. */
public interface cz extends Subscription {

    default boolean b() {
        return isUnsubscribed();
    }

    default void c_() {
        unsubscribe();
    }

    static cz of(final Subscription s) {
        if (s instanceof cz) {
            return (cz) s;
        }
        return new cz() {
            @Override
            public void unsubscribe() {
                s.unsubscribe();
            }

            @Override
            public boolean isUnsubscribed() {
                return s.isUnsubscribed();
            }
        };
    }
}
