/*
 * Fetches server info for the given course ids and copies the name, head image, type and unit
 * count onto the matching local Course objects. It returns only the courses that matched.
 * CourseSyncer builds it with the ids to refresh and its full course list, so the objects it
 * changes are the ones CourseSyncer returns.
 */
package com.cyvofen.client.teenage.helper;

import com.cyvofen.api.course.BBCourseInfo;
import com.cyvofen.api.course.UserRpcClient;
import com.cyvofen.client.teenage.database.model.Course;

import java.util.ArrayList;
import java.util.List;

import rx.exceptions.Exceptions;
import rx.functions.Func1;

class CourseFetcher implements Func1<UserRpcClient, List<Course>> {

    final CourseSyncer parent;
    final List<Integer> courseIds;
    final List<Course> courses;

    CourseFetcher(CourseSyncer parent, List<Integer> courseIds, List<Course> courses) {
        this.parent = parent;
        this.courseIds = courseIds;
        this.courses = courses;
    }

    @Override
    public List<Course> call(UserRpcClient userRpcClient) {
        try {
            // One RPC call covers every id, and the result keeps the server's order.
            List<BBCourseInfo> infos = userRpcClient.listCourseInfos(courseIds);
            List<Course> toUpdate = new ArrayList<>(infos.size());
            for (BBCourseInfo info : infos) {
                // The nested scan pairs every info with every course. An info with no matching
                // course is dropped, and a course that appears twice in the list is updated and
                // added twice.
                for (Course course : courses) {
                    if (course.id == info.id) {
                        course.headImg = info.headimgUrl;
                        course.name = info.name;
                        course.type = info.typeTag;
                        course.unitCount = info.unitCount;

                        toUpdate.add(course);
                    }
                }
            }
            return toUpdate;

        } catch (Throwable throwable) {
            // Checked and unchecked failures are rethrown unchecked, so the enclosing Rx chain
            // ends in an error.
            throw Exceptions.propagate(throwable);
        }
    }
}
