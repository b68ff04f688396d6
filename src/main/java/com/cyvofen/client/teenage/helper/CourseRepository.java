/*
 * Static Rx wrappers over the courses table in AppDatabase: reset every course's state, save one
 * course's state, read one course by id, and read courses by state. Each builds a StorIO operation
 * and returns it as a Single. Reads by state also go through CourseSyncer, which can reach the
 * network before the list is emitted.
 */
package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Course;
import com.cyvofen.client.teenage.database.model.CourseState;
import com.pushtorefresh.storio.sqlite.operations.put.PutResult;
import com.pushtorefresh.storio.sqlite.queries.Query;
import com.pushtorefresh.storio.sqlite.queries.RawQuery;

import rx.Single;

import java.util.List;

/**
 * 课程信息相关的操作
 */
public class CourseRepository {

    private CourseRepository() {}

    /**
     * Raw SQL sets state to 0 on every row. UserInfoSync calls this before writing fresh
     * CourseState rows, so courses the server no longer reports end at state 0.
     */
    public static Single<Object> clearCourseStates() {
        return AppDatabase.getInstance()
                .executeSQL()
                .withQuery(RawQuery.builder().query("UPDATE courses SET state = 0").build())
                .prepare()
                .asRxSingle();
    }

    /**
     * The write goes through a CourseState built from the course, not through the Course object
     * itself.
     */
    public static Single<PutResult> saveCourseState(Course course, int state) {
        CourseState courseState = CourseState.fromCourse(course, state);

        return AppDatabase.getInstance()
                .put()
                .object(courseState)
                .prepare()
                .asRxSingle();
    }

    /**
     * The id is bound as a whereArg rather than concatenated into the SQL.
     */
    public static Single<Course> getCourse(int courseId) {
        Query query = Query.builder()
                .table("courses")
                .where("id = ?")
                .whereArgs(new Object[]{courseId})
                .build();

        return AppDatabase.getInstance()
                .get()
                .object(Course.class)
                .withQuery(query)
                .prepare()
                .asRxSingle();
    }

    public static Single<List<Course>> getCoursesByState(int state) {
        Query query = Query.builder()
                .table("courses")
                .where("state = ?")
                .whereArgs(new Object[]{state})
                .build();

        // The CourseSyncer map step runs on the subscriber's thread. It can block on an RPC and a
        // database write to fill in courses with empty names before the list is emitted.
        return AppDatabase.getInstance()
                .get()
                .listOfObjects(Course.class)
                .withQuery(query)
                .prepare()
                .asRxSingle()
                .map(new CourseSyncer());
    }
}
