package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Course;
import com.cyvofen.client.teenage.rpc.ApiServices;

import java.util.ArrayList;
import java.util.List;

/**
 * 按需同步课程
 */
final class CourseSyncer implements e.d.z<List<Course>, List<Course>> {

    /**
     * Only courses whose isNameEmpty() is true are requested; with none, no request is made.
     */
    @Override
    public List<Course> a(List<Course> courses) {
        List<Integer> courseIds = new ArrayList<>();
        for (Course course : courses) {
            if (course.isNameEmpty()) {
                courseIds.add(course.id);
            }
        }

        if (courseIds.size() > 0) {
            List<Course> toUpdate = ApiServices.getUsersService()
                    .r(new CourseFetcher(this, courseIds, courses))
                    .b()
                    .d()
                    .a();

            // CourseFetcher updates the courses in place, so the returned list carries the new
            // fields; only matched ones are saved.
            AppDatabase.getInstance().c()
                    .a(toUpdate)
                    .a()
                    .f();
        }

        return courses;
    }
}
