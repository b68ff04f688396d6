/*
 * Shows the courses of one state in a RecyclerView and, for the learning state, adds a trailing
 * row for adding a course. instance() puts the state in the arguments. onCreateView reads the
 * state back, either from saved state or from those arguments, and asks CourseRepository for
 * matching courses. The result reaches CourseListSubscriber on the main thread, bound to the
 * fragment lifecycle. The Adapter keeps its own copy of the courses and a weak reference to the
 * fragment. Tapping a row opens UnitGalleryActivity, and the add row opens QuizActivity. Delete
 * goes through a confirmation dialog and then deleteCourse.
 */
package com.cyvofen.client.teenage.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.activity.QuizActivity
import com.cyvofen.client.teenage.activity.UnitGalleryActivity
import com.cyvofen.client.teenage.common.DensityUtil
import com.cyvofen.client.teenage.database.model.Course
import com.cyvofen.client.teenage.helper.CourseRepository
import com.cyvofen.client.teenage.helper.UnitRecordHelper
import com.cyvofen.client.teenage.helper.UiHelper
import com.cyvofen.client.teenage.rpc.ApiServices
import com.cyvofen.client.teenage.style.SelectorBuilder
import com.cyvofen.client.teenage.widget.SpacingItemDecoration
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.RxFragment
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

import rx.android.schedulers.AndroidSchedulers

class CourseListFragment : RxFragment() {
    internal lateinit var mRecyclerView: RecyclerView
    internal lateinit var mContainer: FrameLayout
    /**
     * Course state code for this list. It is written to the saved state so a recreated fragment
     * shows the same category.
     */
    internal var mState = 0
    internal lateinit var mAdapter: Adapter

    /**
     * Uses the same key as the arguments, so onCreateView can read either bundle in the same way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(EXTRA_CATEGORY, mState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mContainer = FrameLayout(inflater.getContext())
        mRecyclerView = RecyclerView(inflater.getContext())
        mRecyclerView.setLayoutManager(LinearLayoutManager(inflater.getContext()))

        val spacing = DensityUtil.dpToPx(inflater.getContext(), 10f)
        mRecyclerView.addItemDecoration(SpacingItemDecoration(spacing))

        //显示的是等待学习还是完成训练
        val bundle = savedInstanceState ?: getArguments()
        // Saved state wins over arguments. getInt yields 0 when the key is absent.
        mState = bundle.getInt(EXTRA_CATEGORY)
        // Bound with forSingle to the fragment lifecycle, so the query ends with the fragment. The
        // subscriber is given the fragment and a context rather than the adapter.
        CourseRepository
                .getCoursesByState(mState)
                .compose(RxLifecycle.bindFragment<List<Course>>(lifecycle()).forSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CourseListSubscriber(this, inflater.getContext()))

        mContainer.addView(
                mRecyclerView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        return mContainer
    }

    private class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: View
        val name: TextView
        val progressVerbose: TextView
        val status: TextView
        val progressBar: ProgressBar
        val deleteButton: View

        init {
            card = itemView.findViewById(R.id.card)
            name = itemView.findViewById(R.id.name) as TextView
            progressVerbose = itemView.findViewById(R.id.progress_verbose) as TextView
            status = itemView.findViewById(R.id.status) as TextView
            progressBar = itemView.findViewById(R.id.progress_bar) as ProgressBar
            deleteButton = itemView.findViewById(R.id.delete)
        }
    }

    private class AddHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addCourse: TextView

        init {
            addCourse = itemView.findViewById(R.id.add_course) as TextView
        }
    }

    /**
     * Only a weak reference to the fragment is held, so add and enter do nothing once it has been
     * collected. mState is fixed for the adapter's whole life.
     */
    internal class Adapter(fragment: CourseListFragment, private val mState: Int, items: List<Course>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        internal val mFragment: WeakReference<CourseListFragment>
        internal val mItems: MutableList<Course>

        /**
         * Starts the activity through the hosting activity with request code 0. The result
         * therefore goes to the activity's onActivityResult.
         */
        internal fun add() {
            val fragment = mFragment.get()
            if (fragment != null) {
                val activity = fragment.activity
                val intent = Intent(activity, QuizActivity::class.java)
                intent.putExtra("extra_url", "http://x.example/teenager/courses/")
                intent.putExtra(QuizActivity.EXTRA_LEGACY, true)
                activity.startActivityForResult(intent, 0)
            }
        }

        internal fun enter(holder: RecyclerView.ViewHolder) {
            val fragment = mFragment.get()
            if (fragment != null) {
                val activity = fragment.activity
                // adapterPosition can be NO_POSITION (-1) while the holder is being removed.
                // getOrNull then returns null and the tap is ignored.
                val position = holder.adapterPosition
                val course = mItems.getOrNull(position) ?: return
                val intent = Intent(activity, UnitGalleryActivity::class.java)
                intent.putExtra(UnitGalleryActivity.EXTRA_COURSE, course)
                activity.startActivityForResult(intent, 0)
            }
        }

        /**
         * The positive button hands this adapter and the holder to DeleteConfirmListener. Cancel
         * passes a null listener and only dismisses the dialog.
         */
        internal fun confirmDelete(holder: RecyclerView.ViewHolder) {
            AlertDialog.Builder(holder.itemView.context)
                    .setTitle(null)
                    .setMessage("确定删除该训练营么？")
                    .setPositiveButton(R.string.confirm, DeleteConfirmListener(this, holder))
                    .setNegativeButton(R.string.cancel, null)
                    .create().show()
        }

        internal fun deleteCourse(fragment: RxFragment, position: Int) {
            // Guards stale positions, such as -1 or an index past the end after an earlier
            // removal.
            if (position < 0 || position >= mItems.size) {
                return
            }

            // The course is read now, before the asynchronous call. The position travels
            // separately to DeleteSubscriber.
            val course = mItems[position]
            // DeleteCourseFunc maps the users service to an Int result. The chain is bound to the
            // given fragment's lifecycle, not to mFragment.
            ApiServices.getUsersService().map(DeleteCourseFunc(course))
                    .compose(RxLifecycle.bindFragment<Int>(fragment.lifecycle()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DeleteSubscriber(this, fragment, position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            val context = parent.context
            val inflater = LayoutInflater.from(context)

            // Colours are chosen once, when the holder is created. This is enough because mState
            // never changes for this adapter, so recycled holders keep the right style.
            if (viewType == TYPE_COURSE) {
                val finished = mState == Course.STATE_FINISHED
                val view = inflater.inflate(R.layout.view_course, parent, false)
                val itemHolder = ItemHolder(view)
                itemHolder.card.background = SelectorBuilder.createSelector(parent.context, 2, if (finished) R.color.C2 else R.color.C0, if (finished) R.color.C3 else R.color.C1)
                itemHolder.name.setTextColor(ContextCompat.getColor(context, if (finished) R.color.C8 else R.color.C2))
                itemHolder.progressVerbose.setTextColor(ContextCompat.getColor(context, if (finished) R.color.C7 else R.color.C12))
                itemHolder.status.setTextColor(ContextCompat.getColor(context, if (finished) R.color.C7 else R.color.C12))
                itemHolder.progressBar.progressDrawable = ContextCompat.getDrawable(context, if (finished) R.drawable.course_finished_progress_horizontal else R.drawable.course_progress_horizontal)
                viewHolder = itemHolder
            } else {
                val view = inflater.inflate(R.layout.view_add_course, parent, false)
                viewHolder = AddHolder(view)
            }
            return viewHolder
        }

        override fun getItemCount(): Int {
            // The learning state gets one extra row for adding. For example, 3 courses give 4
            // rows, and position 3 maps to TYPE_ADD. Other states have no add row.
            return if (mState == Course.STATE_LEARNING) mItems.size + 1 else mItems.size
        }

        override fun getItemViewType(position: Int): Int {
            return if (position < mItems.size) TYPE_COURSE else TYPE_ADD
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ItemHolder) {
                val course = mItems[position]
                holder.name.text = course.name

                val totalUnits = course.unitCount
                // Finished courses show full progress. Otherwise the learned-record count is read
                // synchronously on the binding thread via toBlocking and capped at unitCount. For
                // example, unitCount 5 with 7 records gives 5/5.
                val finishedUnits = if (mState == Course.STATE_FINISHED) totalUnits else Math.min(course.unitCount, UnitRecordHelper.countLearnedUnitRecords(course.id).toBlocking().value())
                // The locale is fixed, so the digits format the same way on any device locale.
                holder.progressVerbose.text = String.format(Locale.CHINA, "进度 %d/%d", finishedUnits, totalUnits)
                holder.progressBar.max = totalUnits
                holder.progressBar.progress = finishedUnits
                holder.progressBar.visibility = View.VISIBLE
                // Listeners get the holder rather than the bind-time position. enter reads the
                // holder's current position when the click happens.
                holder.deleteButton.setOnClickListener(DeleteButtonClickListener(this, holder))
                holder.card.setOnLongClickListener(CardLongClickListener(this, holder))

                holder.card.setOnClickListener(CardClickListener(this, holder))
            } else if (holder is AddHolder) {
                // The label changes once two or more courses are listed. For example, 1 course
                // shows the add label and 2 courses show the other label.
                holder.addCourse.text = if (mItems.size >= 2) "其他训练营" else "+添加训练营"

                holder.itemView.setOnClickListener(AddCourseClickListener(this))

                val context = holder.itemView.context
                // With no courses, the add row uses the prominent UiHelper button background.
                // Otherwise it uses a muted selector.
                if (mItems.size == 0) {
                    holder.addCourse.background = UiHelper.createButtonBackground(context)
                    holder.addCourse.setTextColor(ContextCompat.getColor(context, R.color.C12))
                } else {
                    holder.addCourse.setTextColor(ContextCompat.getColor(context, R.color.C7))
                    holder.addCourse.background = SelectorBuilder.createSelector(context, 2, R.color.C3, R.color.C4)
                }
            }
        }

        companion object {
            /**
             * getItemViewType returns TYPE_COURSE for positions below mItems.size and TYPE_ADD for
             * anything after them.
             */
            private val TYPE_COURSE = 0
            private val TYPE_ADD = 1
        }

        init {
            mFragment = WeakReference(fragment)
            // ArrayList copies the caller's list, so later changes here do not touch the list
            // passed in.
            mItems = ArrayList(items)
        }
    }

    companion object {
        val EXTRA_CATEGORY = "extra_category"

        /**
         * The state set here is what onCreateView reads whenever there is no saved state.
         */
        fun instance(state: Int): CourseListFragment {
            val fragment = CourseListFragment()
            val args = Bundle()
            args.putInt(EXTRA_CATEGORY, state)
            fragment.setArguments(args)
            return fragment
        }
    }
}
