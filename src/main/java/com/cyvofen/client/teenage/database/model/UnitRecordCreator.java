/*
 * Parcelable creator for UnitRecord. Its interface methods forward to helpers that call the
 * protected parcel constructor and allocate typed arrays.
 */
package com.cyvofen.client.teenage.database.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UnitRecordCreator implements Parcelable.Creator<UnitRecord> {

    public UnitRecord createFromParcel(Parcel source) {
        return createUnitRecord(source);
    }

    public UnitRecord[] newArray(int size) {
        return newUnitRecordArray(size);
    }

    public UnitRecord createUnitRecord(Parcel source) {
        return new UnitRecord(source);
    }

    public UnitRecord[] newUnitRecordArray(int size) {
        return new UnitRecord[size];
    }
}
