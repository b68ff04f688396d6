/*
 * Turns the picker's selected indices back into names from the same AddressBook that filled the
 * picker. It then passes (province, city) to the callback held by the DistrictPickSubscriber, so
 * the indices always match the lists that were shown.
 */
package com.cyvofen.client.teenage.helper;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cyvofen.client.teenage.location.AddressBook;

class DistrictSelectListener implements OptionsPickerView.OnOptionsSelectListener {

    final DistrictPickSubscriber parent;
    final AddressBook book;

    DistrictSelectListener(DistrictPickSubscriber parent, AddressBook book) {
        this.parent = parent;
        this.book = book;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        String province = book.provinces.get(options1);
        String city = book.cities.get(options1).get(options2);
        parent.callback.call(province, city);
    }
}
