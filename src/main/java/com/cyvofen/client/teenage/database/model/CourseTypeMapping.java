package com.cyvofen.client.teenage.database.model;

import com.g.a.c.c_2;

public class CourseTypeMapping extends c_2<Course> {

    /**
     * Course and CourseState both use the "courses" table and both match on id.
     */
    public CourseTypeMapping() {
        super(new CoursePutResolver(), new CourseCursorMapper(), new CourseGetResolver());
    }
}
