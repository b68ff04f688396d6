package e;

import rx.Scheduler;

/** Stand-in for RxJava 1's Scheduler under its obfuscated name. */
public abstract class bl extends Scheduler {
}
