/*
 * Completes course rows on demand. Given courses read from the database, it fetches server details
 * for those lacking a name, writes the updated rows back and returns the same list. It runs as a
 * map step, so the calling thread blocks on both the RPC and the write.
 */
package com.cyvofen.client.teenage.helper;

import com.cyvofen.client.teenage.database.AppDatabase;
import com.cyvofen.client.teenage.database.model.Course;
import com.cyvofen.client.teenage.rpc.ApiServices;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

/**
 * 按需同步课程
 */
final class CourseSyncer implements Func1<List<Course>, List<Course>> {

    /**
     * Only courses whose isNameEmpty() is true are requested; with none, no request is made.
     */
    @Override
    public List<Course> call(List<Course> courses) {
        List<Integer> courseIds = new ArrayList<>();
        for (Course course : courses) {
            if (course.isNameEmpty()) {
                courseIds.add(course.id);
            }
        }

        if (courseIds.size() > 0) {
            // toSingle then toBlocking waits for exactly one result. A failure in CourseFetcher
            // surfaces here as a thrown exception, and in that case nothing is written.
            List<Course> toUpdate = ApiServices.getUsersService()
                    .map(new CourseFetcher(this, courseIds, courses))
                    .toSingle()
                    .toBlocking()
                    .value();

            AppDatabase.getInstance().put()
                    .objects(toUpdate)
                    .prepare()
                    .executeAsBlocking();
        }

        // The input list is returned, not toUpdate. CourseFetcher changed the matching entries in
        // place, so they already carry the new fields.
        return courses;
    }
}
