package com.c.b.a.a;

import android.net.NetworkInfo;

import com.github.pwittchen.reactivenetwork.library.Connectivity;

/** Stand-in for ReactiveNetwork's Connectivity under its obfuscated name: wraps a real Connectivity. */
public final class b_2 {
    final Connectivity connectivity;

    b_2(Connectivity connectivity) {
        this.connectivity = connectivity;
    }

    /** Connectivity.hasState as the obfuscated Func1. */
    public static e.d.z<b_2, Boolean> a(NetworkInfo.State... states) {
        final rx.functions.Func1<Connectivity, Boolean> hasState = Connectivity.hasState(states);
        return new e.d.z<b_2, Boolean>() {
            @Override
            public Boolean a(b_2 event) {
                return hasState.call(event.connectivity);
            }
        };
    }
}
