package com.cyvofen.client.teenage.database.model;

import com.g.a.c.c_2;

public class UserTypeMapping extends c_2<User> {

    /**
     * Handlers for User. The put and get handlers both match rows on the token column.
     */
    public UserTypeMapping() {
        super(new UserPutResolver(), new UserCursorMapper(), new UserGetResolver());
    }
}
