package com.cyvofen.client.teenage.database.model;

import android.support.annotation.NonNull;

import com.g.a.c.c.a.a_2;

public class CourseGetResolver extends a_2<Course> {

    @NonNull
    @Override
    protected com.g.a.c.d.a_2 a(@NonNull Course object) {
        // Looks a course up by its id in "courses".
        return com.g.a.c.d.a_2.e()
                .a("courses")
                .b("id = ?")
                .a(object.id)
                .a();
    }
}
