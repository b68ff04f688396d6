package e.e.c;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/** Stand-in for RxJava 1's ExecutorScheduler under its obfuscated name: hands on to Schedulers.from. */
public final class h extends e.bl {
    private final Scheduler scheduler;

    public h(Executor executor) {
        scheduler = Schedulers.from(executor);
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
