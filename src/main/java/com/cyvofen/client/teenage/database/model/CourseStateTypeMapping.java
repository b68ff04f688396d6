package com.cyvofen.client.teenage.database.model;

import com.g.a.c.c_2;

public class CourseStateTypeMapping extends c_2<CourseState> {

    /**
     * Handlers for CourseState on the same "courses" table that Course uses.
     */
    public CourseStateTypeMapping() {
        super(new CourseStatePutResolver(), new CourseStateCursorMapper(), new CourseStateGetResolver());
    }
}
