/*
 * Receives the result of a course deletion. On success it removes the row at the stored position
 * from the adapter's list and notifies the RecyclerView. On error it shows a short toast.
 */
package com.cyvofen.client.teenage.fragment

import android.widget.Toast
import com.cyvofen.client.teenage.rpc.ApiServices
import com.trello.rxlifecycle.components.RxFragment
import rx.Subscriber

class DeleteSubscriber internal constructor(private val adapter: CourseListFragment.Adapter, private val fragment: RxFragment, private val position: Int) : Subscriber<Int>() {

    override fun onCompleted() {

    }

    override fun onError(e: Throwable) {
        Toast.makeText(fragment.activity, ApiServices.errorMessage(e), Toast.LENGTH_SHORT).show()
    }

    override fun onNext(result: Int?) {
        // Guards against a stale position, such as -1 or a list that shrank in the meantime.
        if (position >= 0 && position < adapter.mItems.size) {
            adapter.mItems.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, adapter.itemCount - position)
        }
    }
}
