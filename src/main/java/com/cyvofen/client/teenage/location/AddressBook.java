/*
 * Holds the province and city names for the district picker and loads them from the app's assets
 * when subscribed.
 */
package com.cyvofen.client.teenage.location;

import android.content.Context;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import rx.Observable;

import java.util.ArrayList;

@JsonObject
public class AddressBook {
    @JsonField
    public ArrayList<String> provinces;
    /**
     * Parallel to provinces: cities.get(i) lists the cities of provinces.get(i), which is the
     * pairing the picker classes rely on.
     */
    @JsonField
    public ArrayList<ArrayList<String>> cities;

    @Override
    public String toString() {
        return "AddressBook{" +
                "provinces=" + provinces +
                ", cities=" + cities +
                '}';
    }

    /*
     * ======================================================================
     * Static Methods
     * ======================================================================
     */

    public static Observable<AddressBook> load(Context context) {
        // fromCallable defers the asset read until subscription, and any exception thrown by the
        // loader reaches onError.
        return Observable.fromCallable(new AddressBookLoader(context)).first();
    }
}
