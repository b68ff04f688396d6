package com.h.a.a;

import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.components.RxActivity;

import rx.Observable;

/** Stand-in for RxLifecycle's RxActivity under its obfuscated name: e_() is lifecycle(). */
public abstract class c_2 extends RxActivity {
    public final Observable<ActivityEvent> e_() {
        return lifecycle();
    }
}
