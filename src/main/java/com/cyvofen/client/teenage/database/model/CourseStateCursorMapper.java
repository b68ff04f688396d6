/*
 * Reads a CourseState from a "courses" cursor row, taking only the id, state and added_at columns;
 * any other course columns in the cursor are ignored.
 */
package com.cyvofen.client.teenage.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class CourseStateCursorMapper extends DefaultGetResolver {

    @NonNull
    public CourseState mapFromCursor(@NonNull Cursor cursor) {
        CourseState object = new CourseState();
        object.addedAt = cursor.getLong(cursor.getColumnIndex("added_at"));
        object.courseId = cursor.getInt(cursor.getColumnIndex("id"));
        object.state = cursor.getInt(cursor.getColumnIndex("state"));
        return object;
    }
}
