package com.cyvofen.client.teenage.fragment

import com.cyvofen.client.teenage.database.model.Course
import com.cyvofen.client.teenage.helper.CourseRepository
import com.cyvofen.client.teenage.helper.UnitRecordHelper
import com.cyvofen.api.course.UserRpcClient as TeenUsersClient
import rx.exceptions.Exceptions
import rx.functions.Func1

/**
 * Runs the sync steps for one course in order and emits 0 once all of them succeed.
 */
internal class CourseSyncCall(private val course: Course) : Func1<TeenUsersClient, Int> {

    override fun call(teenUsersClient: TeenUsersClient?): Int {
        try {
            teenUsersClient!!.deleteCoursePlan(course.id)

            // save course state
            CourseRepository.saveCourseState(course, Course.STATE_NONE).toBlocking().value()
            UnitRecordHelper.deleteUnitRecords(course.id).toBlocking().value()

            return 0
        } catch (t: Throwable) {
            throw Exceptions.propagate(t)
        }
    }
}
