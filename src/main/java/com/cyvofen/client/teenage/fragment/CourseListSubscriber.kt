/*
 * Receives the course list from an Rx Single and shows it in the owning fragment, reading and
 * writing its mState, mContainer, mAdapter and mRecyclerView fields directly. A finished-state
 * fragment with no courses gets a centered placeholder image; every other result gets a fresh
 * adapter over a newest-first copy of the list. Errors are only logged.
 */
package com.cyvofen.client.teenage.fragment

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.common.DensityUtil
import com.cyvofen.client.teenage.database.model.Course
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.orhanobut.logger.Logger
import rx.SingleSubscriber
import java.util.Collections

class CourseListSubscriber(private val fragment: CourseListFragment, private val context: Context) : SingleSubscriber<List<Course>>() {

    override fun onSuccess(courses: List<Course>) {
        // Only the finished state gets the placeholder; an empty list in any other state still
        // goes to the else branch and gets an adapter over zero items.
        if (fragment.mState == Course.STATE_FINISHED && courses.isEmpty()) {
            val imageView = ImageView(context)
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            // The placeholder size is fixed at 134 by 100 dp, converted to pixels for the current
            // screen density.
            val width = DensityUtil.dpToPx(context, 134f)
            val height = DensityUtil.dpToPx(context, 100f)
            val params = FrameLayout.LayoutParams(width, height, Gravity.CENTER)
            fragment.mContainer.addView(imageView, params)
            Glide.with(fragment).load(R.drawable.empty_normal).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView)
        } else {
            // Sorting a copy leaves the list passed in by the Single in its original order.
            val sortedCourses = ArrayList(courses)
            // Descending by addedAt: with lh at 100 and rh at 250 the result is 150, positive, so
            // rh sorts first.
            Collections.sort(sortedCourses) { lh, rh -> (rh.addedAt - lh.addedAt).toInt() }
            val state = fragment.mState
            fragment.mAdapter = CourseListFragment.Adapter(fragment, state, sortedCourses)
            fragment.mRecyclerView.adapter = fragment.mAdapter
        }
    }

    override fun onError(error: Throwable) {
        Logger.e(error, "courses")
    }

}
