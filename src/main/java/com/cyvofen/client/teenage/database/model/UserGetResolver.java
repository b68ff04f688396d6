package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.g.a.c.c.a.a_2;

public class UserGetResolver extends a_2<User> {

    @NonNull
    @Override
    protected com.g.a.c.d.a_2 a(@NonNull User object) {
        // Looks a user up by token alone, so users sharing a token resolve to the same row.
        return com.g.a.c.d.a_2.e()
                .a("users")
                .b("token = ?")
                .a(object.token)
                .a();
    }
}
