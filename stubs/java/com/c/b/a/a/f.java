package com.c.b.a.a;

import android.content.Context;

import com.github.pwittchen.reactivenetwork.library.Connectivity;
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork;

import e.bi;
import e.cy;

/** Stand-in for ReactiveNetwork's ReactiveNetwork under its obfuscated name: hands on to the real one. */
public final class f {
    private f() {
    }

    /** observeNetworkConnectivity, each Connectivity wrapped into b_2. */
    public static bi<b_2> a(final Context context) {
        return bi.a(new bi.a_2<b_2>() {
            @Override
            public void a(cy<? super b_2> subscriber) {
                ReactiveNetwork.observeNetworkConnectivity(context)
                        .map(new rx.functions.Func1<Connectivity, b_2>() {
                            @Override
                            public b_2 call(Connectivity connectivity) {
                                return new b_2(connectivity);
                            }
                        })
                        .unsafeSubscribe(subscriber);
            }
        });
    }
}
