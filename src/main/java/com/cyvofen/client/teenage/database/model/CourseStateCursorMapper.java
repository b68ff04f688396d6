package com.cyvofen.client.teenage.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.g.a.c.c.c.a_2;

public class CourseStateCursorMapper extends a_2 {

    @NonNull
    @Override
    public Object b(@NonNull Cursor cursor) {
        return mapFromCursor(cursor);
    }

    @NonNull
    public CourseState mapFromCursor(@NonNull Cursor cursor) {
        // Reads only added_at, id and state, so the cursor needs just these three columns.
        CourseState object = new CourseState();
        object.addedAt = cursor.getLong(cursor.getColumnIndex("added_at"));
        object.courseId = cursor.getInt(cursor.getColumnIndex("id"));
        object.state = cursor.getInt(cursor.getColumnIndex("state"));
        return object;
    }
}
