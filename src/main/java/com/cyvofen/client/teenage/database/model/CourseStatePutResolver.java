package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.z;

import com.g.a.c.c.d.a_2;
import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Writes only the state-related columns of "courses".
 */
public class CourseStatePutResolver extends a_2 {

    @z
    @Override
    public ContentValues a(@z Object object) {
        return toContentValues((CourseState) object);
    }

    @z
    @Override
    protected i b(@z Object object) {
        return buildDeleteQuery((CourseState) object);
    }

    @z
    @Override
    protected c_2 c(@z Object object) {
        return buildQuery((CourseState) object);
    }

    @z
    protected c_2 buildQuery(@z CourseState object) {
        return c_2.d().a("courses").a();
    }

    @z
    protected i buildDeleteQuery(@z CourseState object) {
        // Deleting a CourseState removes the whole course row, since both types share id.
        return i.e()
                .a("courses")
                .b("id = ?")
                .a(object.courseId)
                .a();
    }

    @z
    public ContentValues toContentValues(@z CourseState object) {
        // Only these three columns are sent, so name, type and the other course columns are not
        // included.
        ContentValues values = new ContentValues(3);

        values.put("added_at", object.addedAt);
        values.put("id", object.courseId);
        values.put("state", object.state);
        return values;
    }
}
