/*
 * Shows a province-and-city picker once an AddressBook arrives from an rx Observable, preselecting
 * the given province and city, and hands the user's choice to an Action2 through
 * DistrictSelectListener. An error is only logged, and the picker is not shown in that case.
 */
package com.cyvofen.client.teenage.helper;

import com.bigkoo.pickerview.OptionsPickerView;
import com.cyvofen.client.teenage.location.AddressBook;
import com.orhanobut.logger.Logger;

import rx.Subscriber;
import rx.functions.Action2;

final class DistrictPickSubscriber extends Subscriber {
    final OptionsPickerView pickerView;
    final String province, city;
    final Action2 callback;

    DistrictPickSubscriber(OptionsPickerView pickerView, String province, String city, Action2 callback) {
        this.pickerView = pickerView;
        this.province = province;
        this.city = city;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Logger.e(e, "pickDistrict");
    }

    @Override
    public void onNext(Object o) {
        AddressBook book = (AddressBook)o;
        showPicker(book);
    }

    public void showPicker(AddressBook book) {
        pickerView.setPicker(book.provinces, book.cities, true);

        pickerView.setTitle("选择地区");
        pickerView.setCyclic(false);

        // Preselection needs the province to be present in the list. If only the city is missing,
        // the first city is chosen: a province at index 3 with an unknown city selects (3, 0).
        int position = book.provinces.indexOf(province);
        if (position != -1) {
            int subPosition = book.cities.get(position).indexOf(city);
            if (subPosition == -1)
                subPosition = 0;
            pickerView.setSelectOptions(position, subPosition);
        }

        pickerView.setOnoptionsSelectListener(new DistrictSelectListener(this, book));
        pickerView.show();
    }
}
