/*
 * Rebuilds Unit objects from a Parcel and allocates typed Unit arrays, as Android's Parcelable
 * creator contract requires.
 */
package com.cyvofen.client.teenage.database.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable creator for {@link Unit}.
 */
final class UnitCreator implements Parcelable.Creator<Unit> {
    public Unit createFromParcel(Parcel in) {
        return new Unit(in);
    }

    public Unit[] newArray(int size) {
        return new Unit[size];
    }
}
