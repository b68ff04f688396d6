package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.pushtorefresh.storio.sqlite.operations.delete.DefaultDeleteResolver;
import com.pushtorefresh.storio.sqlite.queries.DeleteQuery;

public class UserDeleteResolver extends DefaultDeleteResolver<User> {

    @NonNull
    @Override
    protected DeleteQuery mapToDeleteQuery(@NonNull User object) {
        // Deletes by token alone, so users sharing a token resolve to the same row.
        return DeleteQuery.builder()
                .table("users")
                .where("token = ?")
                .whereArgs(object.token)
                .build();
    }
}
