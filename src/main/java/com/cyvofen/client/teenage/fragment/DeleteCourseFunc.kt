package com.cyvofen.client.teenage.fragment

import com.cyvofen.client.teenage.database.model.Course
import com.cyvofen.client.teenage.helper.CourseRepository
import com.cyvofen.client.teenage.helper.UnitRecordHelper
import com.cyvofen.api.course.UserRpcClient
import rx.exceptions.Exceptions
import rx.functions.Func1

/**
 * Removes the course from the user's plan on the server, resets its local state and deletes its
 * unit records, in order; emits 0 once all of them succeed.
 */
internal class DeleteCourseFunc(private val course: Course) : Func1<UserRpcClient, Int> {

    override fun call(client: UserRpcClient?): Int {
        try {
            client!!.deleteCoursePlan(course.id)

            // reset the course state
            CourseRepository.saveCourseState(course, Course.STATE_NONE).toBlocking().value()
            UnitRecordHelper.deleteUnitRecords(course.id).toBlocking().value()

            return 0
        } catch (t: Throwable) {
            throw Exceptions.propagate(t)
        }
    }
}
