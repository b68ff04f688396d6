package com.cyvofen.client.teenage.database.model;

import com.g.a.c.a.a_2;
import com.g.a.c.a.b_2;

/**
 * Covers only the state, added_at and id columns of "courses". Writes through this type carry only
 * those three.
 */
@b_2(a = "courses")
// simple assistance for course table to query state of each course
public class CourseState {

    @a_2(a = "state")
    public int state;

    @a_2(a = "added_at")
    public long addedAt;

    @a_2(a = "id", b = true)
    public int courseId;

    public static CourseState of(int courseId, int state, long addedAt) {
        final CourseState object = new CourseState();
        object.courseId = courseId;
        object.state = state;
        object.addedAt = addedAt;

        return object;
    }

    /**
     * Copies id and addedAt from the course and takes the state from the argument. The course must
     * not be null.
     */
    public static CourseState fromCourse(Course course, int state) {
        final CourseState object = new CourseState();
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
