package com.cyvofen.client.teenage.fragment

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * The card's delete button asks for confirmation before the course is removed.
 */
internal class DeleteButtonClickListener(
        private val adapter: CourseListFragment.Adapter,
        private val holder: RecyclerView.ViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.confirmDelete(holder)
    }
}
