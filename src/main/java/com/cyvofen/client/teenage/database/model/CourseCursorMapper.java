/*
 * Builds a Course from the current row of a cursor over the "courses" table, copying eight columns
 * into the matching fields; the column names are the ones CoursePutResolver writes.
 */
package com.cyvofen.client.teenage.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class CourseCursorMapper extends DefaultGetResolver {

    @NonNull
    public Course mapFromCursor(@NonNull Cursor cursor) {
        // Columns are looked up by name, so their order in the query does not matter, but all
        // eight must be present in the cursor.
        Course object = new Course();
        object.addedAt = cursor.getLong(cursor.getColumnIndex("added_at"));
        object.headImg = cursor.getString(cursor.getColumnIndex("head_img"));
        object.name = cursor.getString(cursor.getColumnIndex("name"));
        object.id = cursor.getInt(cursor.getColumnIndex("id"));
        object.state = cursor.getInt(cursor.getColumnIndex("state"));
        object.type = cursor.getString(cursor.getColumnIndex("type"));
        object.version = cursor.getLong(cursor.getColumnIndex("version"));
        object.unitCount = cursor.getInt(cursor.getColumnIndex("unit_count"));
        return object;
    }
}
