/*
 * Passes the element at the first-column index of the picker's list to an Action1 as it is,
 * without the String cast that ItemSelectorListener applies; the other column indices are ignored.
 */
package com.cyvofen.client.teenage.helper;

import java.util.ArrayList;

import rx.functions.Action1;

import com.bigkoo.pickerview.OptionsPickerView;

final class ReverseItemSelectorListener implements OptionsPickerView.OnOptionsSelectListener {
    final Action1 callback;
    final ArrayList items;

    ReverseItemSelectorListener(Action1 callback, ArrayList items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        callback.call(items.get(options1));
    }
}
