package com.cyvofen.client.teenage.fragment

import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Opens the unit gallery of the course bound to the card.
 */
internal class CardClickListener(
        private val adapter: CourseListFragment.Adapter,
        private val holder: RecyclerView.ViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.enter(holder)
    }
}
