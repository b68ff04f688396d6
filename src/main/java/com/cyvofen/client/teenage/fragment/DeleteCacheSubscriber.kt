/*
 * Handles the result of a cache deletion: whatever Boolean is emitted, it removes the given
 * courses from the adapter, clears all selections, refreshes and shows a toast; errors are only
 * logged.
 */
package com.cyvofen.client.teenage.fragment

import android.widget.Toast
import com.cyvofen.client.teenage.database.model.Course
import com.orhanobut.logger.Logger
import rx.Subscriber

class DeleteCacheSubscriber(private val adapter: ProfileTabFragment.Adapter, private val items: List<Course>) : Subscriber<Boolean?>() {

    override fun onCompleted() {
    }

    override fun onError(e: Throwable?) {
        Logger.e(e, "delete cache")
    }

    override fun onNext(t: Boolean?) {
        // Removes by equality the same course objects the selection listener collected.
        adapter.courses.removeAll(items)
        adapter.selectedItems.clear()
        adapter.refresh()
        Toast.makeText(adapter.fragment.activity, "清除缓存成功", Toast.LENGTH_SHORT).show()
    }
}
