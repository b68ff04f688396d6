package com.cyvofen.client.teenage.fragment

import android.view.View

/**
 * The trailing row of the learning list opens the course shop.
 */
internal class AddCourseClickListener(private val adapter: CourseListFragment.Adapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.add()
    }
}
