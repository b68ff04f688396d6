package com.cyvofen.client.teenage.fragment

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * A long press on a course card offers the same delete confirmation as the delete button.
 */
internal class CardLongClickListener(
        private val adapter: CourseListFragment.Adapter,
        private val holder: RecyclerView.ViewHolder) : View.OnLongClickListener {

    override fun onLongClick(v: View?): Boolean {
        adapter.confirmDelete(holder)
        return true
    }
}
