/*
 * Dialog click handler that deletes the holder's course through the adapter, unless the adapter's
 * fragment reference yields null.
 */
package com.cyvofen.client.teenage.fragment

import android.content.DialogInterface
import android.support.v7.widget.RecyclerView

internal class DeleteConfirmListener(
        private val adapter: CourseListFragment.Adapter,
        private val holder: RecyclerView.ViewHolder) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        val fragment = adapter.mFragment.get()
        if (fragment != null) {
            // The position is read at click time, not when the dialog was built.
            adapter.deleteCourse(fragment, holder.adapterPosition)
        }
    }
}
