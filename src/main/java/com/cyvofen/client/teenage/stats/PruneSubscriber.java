package com.cyvofen.client.teenage.stats;

import e.cy;

class PruneSubscriber extends cy {

    final StatsPruner owner;

    PruneSubscriber(StatsPruner owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(Throwable throwable) {

    }

    @Override
    public void a_(Object o) {
        onPruneDone((Long) o);
    }

    @Override
    public void r_() {

    }

    public void onPruneDone(Long aLong) {
        EventLogger.uploadAll();
    }
}
