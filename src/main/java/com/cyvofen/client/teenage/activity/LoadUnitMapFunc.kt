/*
 * Fetches the course's units through the RPC client and indexes them by unitId into the activity's
 * mUnitInfoMap, returning whether anything was loaded.
 */
package com.cyvofen.client.teenage.activity

import com.cyvofen.api.course.UserRpcClient
import com.cyvofen.api.course.UnitInfo

import rx.exceptions.Exceptions
import rx.functions.Func1

class LoadUnitMapFunc(private val activity: UnitGalleryActivity) : Func1<UserRpcClient, Boolean> {
    override fun call(t: UserRpcClient): Boolean {
        try {
            val response = t.listCourseUnits(activity.mCourse.id)
            if (response.size > 0) {
                val result = hashMapOf<Int, UnitInfo>()
                for (m in response) {
                    // A later entry with the same unitId replaces an earlier one.
                    result.put(m.unitId, m)
                }
                // The whole map is built first and then assigned in one step under the activity's
                // lock.
                synchronized(activity) {
                    activity.mUnitInfoMap = (result)
                    return true
                }
            } else {
                // An empty response leaves the previous map in place.
                return false
            }
        } catch (e: Throwable) {
            // Any failure, checked or not, is rethrown unchecked so the Rx chain delivers it to
            // onError.
            throw Exceptions.propagate(e)
        }
    }
}
