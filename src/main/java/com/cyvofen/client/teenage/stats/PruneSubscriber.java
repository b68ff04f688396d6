package com.cyvofen.client.teenage.stats;

import rx.Subscriber;

class PruneSubscriber extends Subscriber {

    final StatsPruner owner;

    PruneSubscriber(StatsPruner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Object o) {
        onPruneDone((Long) o);
    }

    @Override
    public void onCompleted() {

    }

    public void onPruneDone(Long aLong) {
        EventLogger.uploadAll();
    }
}
