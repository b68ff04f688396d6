/*
 * Turns a Slice into a delete of its single row, matching on both id and url because ids repeat
 * across URLs. The id is passed as an Integer argument.
 */
package com.cyvofen.client.teenage.download;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class SliceDeleteResolver extends DefaultDeleteResolver<Slice> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull Slice object) {
        return DeleteQuery.builder()
                .table(SliceSchema.TABLE_NAME)
                .where(SliceSchema.COLUMN_ID + " = ? AND " + SliceSchema.COLUMN_URL + " = ?")
                .whereArgs(Integer.valueOf(object.id), object.url)
                .build();
    }
}
