/*
 * Lets StorIO write Slice objects. Each override casts its argument to Slice and hands it to a
 * typed builder. DefaultPutResolver decides between the update and the insert query, and both
 * write the values toContentValues produces.
 */
package com.cyvofen.client.teenage.download;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Maps a Slice to the slices table, matching rows on id and url, the same key
 * SliceDeleteResolver uses.
 */
public class SlicePutResolver extends DefaultPutResolver {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Object object) {
        return toContentValues((Slice) object);
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Object object) {
        return buildUpdateQuery((Slice) object);
    }

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Object object) {
        return buildInsertQuery((Slice) object);
    }
    @NonNull
    protected InsertQuery buildInsertQuery(@NonNull Slice object) {
        // The insert names only the table; the row's columns come from toContentValues.
        return InsertQuery.builder()
                .table(SliceSchema.TABLE_NAME)
                .build();
    }

    @NonNull
    protected UpdateQuery buildUpdateQuery(@NonNull Slice object) {
        // id is boxed as an Integer and bound together with url, in the order of the two
        // placeholders, so a slice whose url has changed no longer matches its old row.
        return UpdateQuery
                .builder()
                .table(SliceSchema.TABLE_NAME)
                .where(SliceSchema.COLUMN_ID + " = ? AND " + SliceSchema.COLUMN_URL + " = ?")
                .whereArgs(Integer.valueOf(object.id), object.url)
                .build();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull Slice object) {
        // Five columns, covering every field except file, which exists only in memory.
        final ContentValues values = new ContentValues(5);

        values.put(SliceSchema.COLUMN_START, object.start);
        values.put(SliceSchema.COLUMN_PROGRESS, object.progress);
        values.put(SliceSchema.COLUMN_END, object.end);
        // id and url are written too, so an inserted row carries the same key that later updates
        // and deletes match on.
        values.put(SliceSchema.COLUMN_ID, object.id);
        values.put(SliceSchema.COLUMN_URL, object.url);

        return values;
    }
}
