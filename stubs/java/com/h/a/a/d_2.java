package com.h.a.a;

import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.components.RxDialogFragment;

import rx.Observable;

/** Stand-in for RxLifecycle's RxDialogFragment under its obfuscated name: h_() is lifecycle(). */
public abstract class d_2 extends RxDialogFragment {
    public final Observable<FragmentEvent> h_() {
        return lifecycle();
    }
}
