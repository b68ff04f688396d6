/*
 * Builds a User from the current "users" cursor row, reading all nine columns as strings by name.
 * It mirrors the columns UserPutResolver writes, so a user saved there and read back here keeps
 * the same fields.
 */
package com.cyvofen.client.teenage.database.model;

import android.database.Cursor;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.get.DefaultGetResolver;

public class UserCursorMapper extends DefaultGetResolver {

    @NonNull
    public User mapFromCursor(@NonNull Cursor cursor) {
        User object = new User();
        // Each of the nine columns must exist in the cursor; a NULL column value becomes a null
        // field.
        object.nick = cursor.getString(cursor.getColumnIndex("nick"));
        object.gender = cursor.getString(cursor.getColumnIndex("gender"));
        object.province = cursor.getString(cursor.getColumnIndex("province"));
        object.phone = cursor.getString(cursor.getColumnIndex("phone"));
        object.city = cursor.getString(cursor.getColumnIndex("city"));
        object.grade = cursor.getString(cursor.getColumnIndex("grade"));
        object.avatar = cursor.getString(cursor.getColumnIndex("avatar"));
        object.subjectBranch = cursor.getString(cursor.getColumnIndex("subject_branch"));
        object.token = cursor.getString(cursor.getColumnIndex("token"));
        return object;
    }
}
