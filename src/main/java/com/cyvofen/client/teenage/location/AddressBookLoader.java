/*
 * Reads address.json from the app assets and parses it into an AddressBook with LoganSquare. call
 * lets Observable.fromCallable run this read. The try-with-resources closes the stream even when
 * parsing throws.
 */
package com.cyvofen.client.teenage.location;

import android.content.Context;

import com.bluelinelabs.logansquare.LoganSquare;

import java.io.InputStream;
import java.util.concurrent.Callable;

final class AddressBookLoader implements Callable {
    final Context context;

    AddressBookLoader(Context context) {
        this.context = context;
    }

    @Override
    public Object call() throws Exception {
        return loadAddressBook();
    }

    public AddressBook loadAddressBook() throws Exception {
        try (InputStream stream = context.getAssets().open("address.json")) {
            return LoganSquare.parse(stream, AddressBook.class);
        }
    }
}
