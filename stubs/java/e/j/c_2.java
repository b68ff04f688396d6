package e.j;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/** Stand-in for RxJava 1's Schedulers under its obfuscated name. */
public final class c_2 {
    private c_2() {
    }

    public static Scheduler d() {
        return Schedulers.computation();
    }

    public static Scheduler e() {
        return Schedulers.io();
    }
}
