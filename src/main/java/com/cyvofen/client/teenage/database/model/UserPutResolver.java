package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.g.a.c.c.d.a_2;
import com.g.a.c.d.c_2;
import com.g.a.c.d.i;

/**
 * Writes User rows to "users". Delete matches on token, not on any other field.
 */
public class UserPutResolver extends a_2 {

    @NonNull
    @Override
    public ContentValues a(@NonNull Object object) {
        return toContentValues((User) object);
    }

    @NonNull
    @Override
    protected i b(@NonNull Object object) {
        return buildDeleteQuery((User) object);
    }

    @NonNull
    @Override
    protected c_2 c(@NonNull Object object) {
        return buildQuery((User) object);
    }

    @NonNull
    protected c_2 buildQuery(@NonNull User object) {
        return c_2.d().a("users").a();
    }

    @NonNull
    protected i buildDeleteQuery(@NonNull User object) {
        // Removes every row that carries this token.
        return i.e()
                .a("users")
                .b("token = ?")
                .a(object.token)
                .a();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull User object) {
        // Capacity 9 matches the nine string columns below. A null field is put as null.
        ContentValues values = new ContentValues(9);

        values.put("nick", object.nick);
        values.put("gender", object.gender);
        values.put("province", object.province);
        values.put("phone", object.phone);
        values.put("city", object.city);
        values.put("grade", object.grade);
        values.put("avatar", object.avatar);
        values.put("subject_branch", object.subjectBranch);
        values.put("token", object.token);

        return values;
    }
}
