/*
 * Turns a Course into the values and queries StorIO uses to write it to the "courses" table. The
 * three overrides cast the untyped object and pass it to the typed builders below, so any object
 * other than a Course fails with a ClassCastException. A put finds the existing row by id through
 * the update query and writes the eight columns from toContentValues.
 */
package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

public class CoursePutResolver extends DefaultPutResolver {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Object object) {
        return toContentValues((Course) object);
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Object object) {
        return buildUpdateQuery((Course) object);
    }

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Object object) {
        return buildInsertQuery((Course) object);
    }

    @NonNull
    protected InsertQuery buildInsertQuery(@NonNull Course object) {
        // Names only the table; the columns come from toContentValues.
        return InsertQuery.builder().table("courses").build();
    }

    @NonNull
    protected UpdateQuery buildUpdateQuery(@NonNull Course object) {
        // Updates the course row with this id.
        return UpdateQuery.builder()
                .table("courses")
                .where("id = ?")
                .whereArgs(object.id)
                .build();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull Course object) {
        // Capacity 8 matches the eight columns put below; id is among them, so an insert stores
        // the caller's id.
        ContentValues values = new ContentValues(8);

        values.put("added_at", object.addedAt);
        values.put("head_img", object.headImg);
        values.put("name", object.name);
        values.put("id", object.id);
        values.put("state", object.state);
        values.put("type", object.type);
        values.put("version", object.version);
        values.put("unit_count", object.unitCount);

        return values;
    }
}
