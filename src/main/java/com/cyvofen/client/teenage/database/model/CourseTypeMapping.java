/*
 * Registers Course with StorIO by combining its put resolver, cursor mapper and delete resolver
 * into one type mapping.
 */
package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.SQLiteTypeMapping;

public class CourseTypeMapping extends SQLiteTypeMapping<Course> {

    public CourseTypeMapping() {
        super(new CoursePutResolver(), new CourseCursorMapper(), new CourseDeleteResolver());
    }
}
