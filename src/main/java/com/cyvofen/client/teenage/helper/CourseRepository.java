package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Course;
import com.cyvofen.client.teenage.database.model.CourseState;

import rx.Single;

import java.util.List;

/**
 * 课程信息相关的操作
 */
public class CourseRepository {

    /**
     * Only static members; the private constructor blocks instances.
     */
    private CourseRepository() {}

    /**
     * Resets state to 0 on every row of courses; the statement has no WHERE clause.
     */
    public static Single<Object> clearCourseStates() {
        return AppDatabase.getInstance()
                .a()
                .a(com.g.a.c.d.g.f().a("UPDATE courses SET state = 0").a())
                .a()
                .d();
    }

    public static Single<com.g.a.c.c.d.h> saveCourseState(Course course, int state) {
        CourseState courseState = CourseState.fromCourse(course, state);

        return AppDatabase.getInstance()
                .c()
                .a(courseState)
                .a()
                .d();
    }

    /**
     * Reads the row straight from the database; unlike getCoursesByState, nothing is synced.
     */
    public static Single<Course> getCourse(int courseId) {
        com.g.a.c.d.e_2 query = com.g.a.c.d.e_2.k()
                .a("courses")
                .b("id = ?")
                .a(new Object[]{courseId})
                .a();

        return AppDatabase.getInstance()
                .b()
                .b(Course.class)
                .a(query)
                .a()
                .d();
    }

    /**
     * Each matching course passes through CourseSyncer, so stale ones are refreshed from the
     * server and saved.
     */
    public static Single<List<Course>> getCoursesByState(int state) {
        com.g.a.c.d.e_2 query = com.g.a.c.d.e_2.k()
                .a("courses")
                .b("state = ?")
                .a(new Object[]{state})
                .a();

        return AppDatabase.getInstance()
                .b()
                .a(Course.class)
                .a(query)
                .a()
                .d()
                .map(new CourseSyncer());
    }
}
