/*
 * Maps a User to StorIO put operations. The casting overrides forward to the typed builders, and a
 * put uses the token to find rows and then writes the nine string columns. Putting a user whose
 * token has changed finds no row under the new token, so it creates a new row and leaves the old
 * row in place.
 */
package com.cyvofen.client.teenage.database.model;

import android.content.ContentValues;
import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.put.DefaultPutResolver;
import com.pushtorefresh.storio.sqlite.queries.InsertQuery;
import com.pushtorefresh.storio.sqlite.queries.UpdateQuery;

/**
 * Writes User rows to "users". Update matches on token, not on any other field.
 */
public class UserPutResolver extends DefaultPutResolver {

    @NonNull
    @Override
    public ContentValues mapToContentValues(@NonNull Object object) {
        return toContentValues((User) object);
    }

    @NonNull
    @Override
    protected UpdateQuery mapToUpdateQuery(@NonNull Object object) {
        return buildUpdateQuery((User) object);
    }

    @NonNull
    @Override
    protected InsertQuery mapToInsertQuery(@NonNull Object object) {
        return buildInsertQuery((User) object);
    }

    @NonNull
    protected InsertQuery buildInsertQuery(@NonNull User object) {
        // Only the table is set; the columns come from toContentValues.
        return InsertQuery.builder().table("users").build();
    }

    @NonNull
    protected UpdateQuery buildUpdateQuery(@NonNull User object) {
        // Updates every row that carries this token.
        return UpdateQuery.builder()
                .table("users")
                .where("token = ?")
                .whereArgs(object.token)
                .build();
    }

    @NonNull
    public ContentValues toContentValues(@NonNull User object) {
        // Capacity 9 matches the nine puts; token is written too, so the stored row carries the
        // value a later put matches on.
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
