package com.cyvofen.client.teenage.download;

import android.database.Cursor;
import android.support.annotation.NonNull;

public class SliceCursorMapper extends com.g.a.c.c.c.a_2 {

    @NonNull
    @Override
    public Object b(@NonNull Cursor cursor) {
        return mapSlice(cursor);
    }

    @NonNull
    public Slice mapSlice(@NonNull Cursor cursor) {
        // file stays null because it is not stored; ResumeOrStartFunc sets it before the slices
        // are resumed.
        Slice object = new Slice();
        object.start = cursor.getInt(cursor.getColumnIndex(SliceSchema.COLUMN_START));
        object.progress = cursor.getInt(cursor.getColumnIndex(SliceSchema.COLUMN_PROGRESS));
        object.end = cursor.getInt(cursor.getColumnIndex(SliceSchema.COLUMN_END));
        object.id = cursor.getInt(cursor.getColumnIndex(SliceSchema.COLUMN_ID));
        object.url = cursor.getString(cursor.getColumnIndex(SliceSchema.COLUMN_URL));
        return object;
    }
}
