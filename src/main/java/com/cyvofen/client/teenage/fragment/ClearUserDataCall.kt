/*
 * Wipes the signed-in user's local data. It refreshes the API headers from the fragment's
 * activity, then clears course states, unit records and user-scoped key-value entries, and always
 * returns 0.
 */
package com.cyvofen.client.teenage.fragment

import com.cyvofen.client.teenage.helper.CourseRepository
import com.cyvofen.client.teenage.helper.KvStore
import com.cyvofen.client.teenage.helper.UnitRecordHelper
import com.cyvofen.client.teenage.rpc.ApiServices
import java.util.concurrent.Callable

internal class ClearUserDataCall(private val fragment: ProfileTabFragment) : Callable<Int>
{
    override fun call(): Int
    {
        return clearUserData()
    }

    fun clearUserData(): Int
    {
        ApiServices.getHeaders()!!.populate(fragment.activity)

        // Each toBlocking().value() waits for its step to finish, so the clears run one after
        // another on the calling thread.
        CourseRepository.clearCourseStates().toBlocking().value()

        UnitRecordHelper.deleteAllUnitRecords().toBlocking().value()

        KvStore.deleteByPrefix(KvStore.USER_SCOPE).toBlocking().value()

        return 0
    }
}
