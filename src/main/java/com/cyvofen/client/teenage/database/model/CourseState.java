/*
 * A slim view of a "courses" row holding only id, state and added_at, so state can be read and
 * written without loading the other course columns. The two factories build it either from raw
 * values or from an existing Course plus a new state.
 */
package com.cyvofen.client.teenage.database.model;

import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio.sqlite.annotations.StorIOSQLiteType;

@StorIOSQLiteType(table = "courses")
// simple assistance for course table to query state of each course
public class CourseState {

    @StorIOSQLiteColumn(name = "state")
    public int state;

    @StorIOSQLiteColumn(name = "added_at")
    public long addedAt;

    @StorIOSQLiteColumn(name = "id", key = true)
    public int courseId;

    public static CourseState of(int courseId, int state, long addedAt) {
        final CourseState object = new CourseState();
        object.courseId = courseId;
        object.state = state;
        object.addedAt = addedAt;

        return object;
    }

    public static CourseState fromCourse(Course course, int state) {
        final CourseState object = new CourseState();
        // Copies id and addedAt from the course; only state comes from the argument.
        object.courseId = course.id;
        object.state = state;
        object.addedAt = course.addedAt;

        return object;
    }

    @Override
    public String toString() {
        return "CourseState{" +
            "id=" + courseId +
            ", state=" + state +
            ", addedAt=" + addedAt +
            "}";
    }
}
