/*
 * Passes the string at the first-column index of a single-column picker to an Action1; the other
 * column indices are ignored.
 */
package com.cyvofen.client.teenage.helper;

import java.util.ArrayList;

import rx.functions.Action1;

import com.bigkoo.pickerview.OptionsPickerView;

final class ItemSelectorListener implements OptionsPickerView.OnOptionsSelectListener {
    final ArrayList items;
    final Action1 callback;

    ItemSelectorListener(ArrayList items, Action1 callback) {
        this.items = items;
        this.callback = callback;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // Every element must be a String, or this cast throws ClassCastException.
        String selected = (String)items.get(options1);
        callback.call(selected);
    }
}
