/*
 * On each value received, casts it to Long and calls EventLogger.uploadAll, whatever the tick's
 * number; errors and completion do nothing, so a failing source just ends the uploads.
 */
package com.cyvofen.client.teenage.stats;

import rx.Subscriber;

class UploadTickSubscriber extends Subscriber {

    final StatsPruner owner;

    UploadTickSubscriber(StatsPruner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    public void onNext(Object o) {
        onTick((Long) o);
    }

    @Override
    public void onCompleted() {

    }

    public void onTick(Long tick) {
        EventLogger.uploadAll();
    }
}
