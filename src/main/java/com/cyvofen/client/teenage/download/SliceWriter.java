package com.cyvofen.client.teenage.download;

import android.content.ContentValues;
import android.support.annotation.NonNull;

/**
 * Maps a Slice to the slices table, matching rows on id and url, the same key SliceQuery uses.
 */
public class SliceWriter extends com.g.a.c.c.d.a_2 {

    @NonNull
    @Override
    public ContentValues a(@NonNull Object object) {
        return toContentValues((Slice) object);
    }

    @NonNull
    @Override
    protected com.g.a.c.d.i b(@NonNull Object object) {
        return getWhereClause((Slice) object);
    }

    @NonNull
    @Override
    protected com.g.a.c.d.c_2 c(@NonNull Object object) {
        return getTable((Slice) object);
    }
    @NonNull
    protected com.g.a.c.d.c_2 getTable(@NonNull Slice object) {
        return com.g.a.c.d.c_2.d()
                .a(SliceSchema.TABLE_NAME)
                .a();
    }

    @NonNull
    protected com.g.a.c.d.i getWhereClause(@NonNull Slice object) {
        return com.g.a.c.d.i
                .e()
                .a(SliceSchema.TABLE_NAME)
                .b(SliceSchema.COLUMN_ID + " = ? AND " + SliceSchema.COLUMN_URL + " = ?")
                .a(Integer.valueOf(object.id), object.url)
                .a();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull Slice object) {
        // Five columns, covering every field except file, which exists only in memory.
        final ContentValues values = new ContentValues(5);

        values.put(SliceSchema.COLUMN_START, object.start);
        values.put(SliceSchema.COLUMN_PROGRESS, object.progress);
        values.put(SliceSchema.COLUMN_END, object.end);
        values.put(SliceSchema.COLUMN_ID, object.id);
        values.put(SliceSchema.COLUMN_URL, object.url);

        return values;
    }
}
