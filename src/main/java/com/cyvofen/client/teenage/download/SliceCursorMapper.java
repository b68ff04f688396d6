/*
 * Builds a Slice from the current cursor row by looking up each column by name. It fills url, id,
 * start, end and progress but leaves file null. mapFromCursor only delegates to mapSlice, which
 * returns the typed Slice. getColumnIndex returns -1 for a missing column, so the cursor must
 * include all five.
 */
package com.cyvofen.client.teenage.download;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class SliceCursorMapper extends DefaultGetResolver {

    @NonNull
    @Override
    public Object mapFromCursor(@NonNull Cursor cursor) {
        return mapSlice(cursor);
    }

    @NonNull
    public Slice mapSlice(@NonNull Cursor cursor) {
        Slice object = new Slice();
        object.start = cursor.getInt(cursor.getColumnIndex(SliceSchema.COLUMN_START));
        object.progress = cursor.getInt(cursor.getColumnIndex(SliceSchema.COLUMN_PROGRESS));
        object.end = cursor.getInt(cursor.getColumnIndex(SliceSchema.COLUMN_END));
        object.id = cursor.getInt(cursor.getColumnIndex(SliceSchema.COLUMN_ID));
        object.url = cursor.getString(cursor.getColumnIndex(SliceSchema.COLUMN_URL));
        return object;
    }
}
