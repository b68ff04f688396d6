package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.g.a.c.c.d.a_2;
import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Writes full Course rows to "courses", the same table that CourseState writes to.
 */
public class CoursePutResolver extends a_2 {

    @NonNull
    @Override
    public ContentValues a(@NonNull Object object) {
        return toContentValues((Course) object);
    }

    @NonNull
    @Override
    protected i b(@NonNull Object object) {
        return buildDeleteQuery((Course) object);
    }

    @NonNull
    @Override
    protected c_2 c(@NonNull Object object) {
        return buildQuery((Course) object);
    }

    @NonNull
    protected c_2 buildQuery(@NonNull Course object) {
        return c_2.d().a("courses").a();
    }

    @NonNull
    protected i buildDeleteQuery(@NonNull Course object) {
        // Removing a course by id also removes the state stored in that row.
        return i.e()
                .a("courses")
                .b("id = ?")
                .a(object.id)
                .a();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull Course object) {
        // Capacity 8 matches the columns below. The id is always included, so the caller must set
        // it.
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
