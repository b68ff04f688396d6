package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.g.a.c.c.d.a_2;
import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Writes only the state-related columns of "courses".
 */
public class CourseStatePutResolver extends a_2 {

    @NonNull
    @Override
    public ContentValues a(@NonNull Object object) {
        return toContentValues((CourseState) object);
    }

    @NonNull
    @Override
    protected i b(@NonNull Object object) {
        return buildDeleteQuery((CourseState) object);
    }

    @NonNull
    @Override
    protected c_2 c(@NonNull Object object) {
        return buildQuery((CourseState) object);
    }

    @NonNull
    protected c_2 buildQuery(@NonNull CourseState object) {
        return c_2.d().a("courses").a();
    }

    @NonNull
    protected i buildDeleteQuery(@NonNull CourseState object) {
        // Deleting a CourseState removes the whole course row, since both types share id.
        return i.e()
                .a("courses")
                .b("id = ?")
                .a(object.courseId)
                .a();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull CourseState object) {
        // Only these three columns are sent, so name, type and the other course columns are not
        // included.
        ContentValues values = new ContentValues(3);

        values.put("added_at", object.addedAt);
        values.put("id", object.courseId);
        values.put("state", object.state);
        return values;
    }
}
