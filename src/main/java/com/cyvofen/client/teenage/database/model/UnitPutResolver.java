package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.g.a.c.c.d.a_2;
import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Writes Unit rows to the "units" table. A row is identified by course_id and unit_id together,
 * not by either one alone.
 */
public class UnitPutResolver extends a_2 {

    @NonNull
    @Override
    public ContentValues a(@NonNull Object object) {
        // The cast throws ClassCastException for anything that is not a Unit.
        return toContentValues((Unit) object);
    }

    @NonNull
    @Override
    protected i b(@NonNull Object object) {
        return buildDeleteQuery((Unit) object);
    }

    @NonNull
    @Override
    protected c_2 c(@NonNull Object object) {
        return buildQuery((Unit) object);
    }

    @NonNull
    protected c_2 buildQuery(@NonNull Unit object) {
        return c_2.d().a("units").a();
    }

    @NonNull
    protected i buildDeleteQuery(@NonNull Unit object) {
        // Both ids are bound in placeholder order, courseId first and then unitId.
        return i.e()
                .a("units")
                .b("course_id = ? AND unit_id = ?")
                .a(object.courseId, object.unitId)
                .a();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull Unit object) {
        // Capacity 10 matches the ten columns put below.
        ContentValues values = new ContentValues(10);

        values.put("course_id", object.courseId);
        values.put("quiz_path", object.quizPath);
        values.put("head_img", object.headImg);
        values.put("name", object.name);
        values.put("quiz_type", object.quizType);
        values.put("quiz_md5", object.quizMd5);
        values.put("lecture_path", object.lecturePath);
        values.put("lecture_duration", object.lectureDuration);
        values.put("lecture_md5", object.lectureMd5);
        values.put("unit_id", object.unitId);

        return values;
    }
}
