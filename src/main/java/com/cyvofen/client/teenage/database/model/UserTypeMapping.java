package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class UserTypeMapping extends SQLiteTypeMapping<User> {

    /**
     * Handlers for User. The put (update) and delete handlers both match rows on the token column.
     */
    public UserTypeMapping() {
        super(new UserPutResolver(), new UserCursorMapper(), new UserDeleteResolver());
    }
}
