package com.cyvofen.client.teenage.helper;

import java.util.ArrayList;

import rx.functions.Action1;

final class ReverseItemSelectorListener implements com.bigkoo.pickerview.b_2.a_2 {
    final Action1 callback;
    final ArrayList items;

    ReverseItemSelectorListener(Action1 callback, ArrayList items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void a(int options1, int options2, int options3) {
        // Passes the item at the first wheel's index without a cast. The other indexes are
        // ignored.
        callback.call(items.get(options1));
    }
}
