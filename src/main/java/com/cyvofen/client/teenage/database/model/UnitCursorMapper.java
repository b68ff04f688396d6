/*
 * Turns one row of the units table into a Unit by reading each of its ten columns by name. It is
 * the get side of UnitTypeMapping.
 */
package com.cyvofen.client.teenage.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class UnitCursorMapper extends DefaultGetResolver {

    /**
     * Looks up each column index by name, so the order of columns in the cursor does not matter.
     * Every column must still be present in the query's projection. The cursor position is left as
     * the caller set it.
     */
    public
    @NonNull
    Unit mapFromCursor(@NonNull
                       Cursor cursor) {
        Unit unit = new Unit();
        unit.courseId = cursor.getInt(cursor.getColumnIndex("course_id"));
        unit.quizPath = cursor.getString(cursor.getColumnIndex("quiz_path"));
        unit.headImg = cursor.getString(cursor.getColumnIndex("head_img"));
        unit.name = cursor.getString(cursor.getColumnIndex("name"));
        unit.quizType = cursor.getString(cursor.getColumnIndex("quiz_type"));
        unit.quizMd5 = cursor.getString(cursor.getColumnIndex("quiz_md5"));
        unit.lecturePath = cursor.getString(cursor.getColumnIndex("lecture_path"));
        unit.lectureDuration = cursor.getInt(cursor.getColumnIndex("lecture_duration"));
        unit.lectureMd5 = cursor.getString(cursor.getColumnIndex("lecture_md5"));
        unit.unitId = cursor.getInt(cursor.getColumnIndex("unit_id"));

        return unit;
    }
}
