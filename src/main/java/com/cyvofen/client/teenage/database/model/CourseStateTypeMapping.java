/*
 * Bundles the put, read and delete handlers for CourseState, so storage calls on that type work on
 * "courses" rows by id.
 */
package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class CourseStateTypeMapping extends SQLiteTypeMapping<CourseState> {

    public CourseStateTypeMapping() {
        super(new CourseStatePutResolver(), new CourseStateCursorMapper(), new CourseStateDeleteResolver());
    }
}
