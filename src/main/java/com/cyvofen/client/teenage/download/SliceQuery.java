package com.cyvofen.client.teenage.download;

import android.support.annotation.NonNull;

public class SliceQuery extends com.g.a.c.c.a.a_2<Slice> {

    @NonNull
    @Override
    protected com.g.a.c.d.a_2 a(@NonNull Slice object) {
        // Matches a single slice row by id and url, which together key a slice.
        return com.g.a.c.d.a_2.e()
                .a(SliceSchema.TABLE_NAME)
                .b(SliceSchema.COLUMN_ID + " = ? AND " + SliceSchema.COLUMN_URL + " = ?")
                .a(Integer.valueOf(object.id), object.url)
                .a();
    }
}
