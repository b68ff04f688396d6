package e.m;

import rx.Subscription;
import rx.functions.Action0;
import rx.subscriptions.BooleanSubscription;

/** Stand-in for RxJava 1's BooleanSubscription under its obfuscated name. */
public final class a_2 {
    private a_2() {
    }

    public static Subscription a(Action0 onUnsubscribe) {
        return BooleanSubscription.create(onUnsubscribe);
    }
}
