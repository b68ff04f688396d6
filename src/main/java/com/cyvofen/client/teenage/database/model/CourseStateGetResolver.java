package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.g.a.c.c.a.a_2;

public class CourseStateGetResolver extends a_2<CourseState> {

    @NonNull
    @Override
    protected com.g.a.c.d.a_2 a(@NonNull CourseState object) {
        // Matches by course id, so this is the same row a Course with that id maps to.
        return com.g.a.c.d.a_2.e()
                .a("courses")
                .b("id = ?")
                .a(object.courseId)
                .a();
    }
}
