/*
 * Parcelable creator for User: it rebuilds a User through the User(Parcel) constructor and
 * allocates User arrays of the requested size.
 */
package com.cyvofen.client.teenage.database.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UserParcelCreator implements Parcelable.Creator<User>{

        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    }
