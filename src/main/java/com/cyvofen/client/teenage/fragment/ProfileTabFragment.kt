/*
 * Shows the current user's header, a list of courses whose cached units can be selected and
 * cleared, and a logout button. onCreateView has to run first, because it creates the adapter that
 * onStart, the submit button and the row toggles use. Each onStart reloads the user and replaces
 * the adapter's courses, which also resets the position-keyed selection. Clearing caches and
 * logging out both run on the io scheduler, deliver on the main thread and are bound to the
 * fragment's lifecycle, so results that arrive after teardown are not delivered.
 */
package com.cyvofen.client.teenage.fragment

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.activity.login.ProfileActivity
import com.cyvofen.client.teenage.database.model.Course
import com.cyvofen.client.teenage.database.model.User
import com.cyvofen.client.teenage.helper.ClearUnitsTask
import com.cyvofen.client.teenage.helper.UserHelper
import com.trello.rxlifecycle.components.RxFragment
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The "我的" tab: the user's header, the cached courses whose caches can be cleared, and logout.
 */
class ProfileTabFragment : RxFragment() {

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * onStart depends on the view having been created.
     */
    private lateinit var adapter: Adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_profile_tab, container, false)
        adapter = Adapter(this)
        (view.findViewById<View>(R.id.recycler_view) as RecyclerView).adapter = adapter
        view.findViewById<View>(R.id.submit).setOnClickListener(SubmitSelectedListener(adapter))
        view.findViewById<View>(R.id.logout).setOnClickListener { logout() }
        // Opens the profile in edit mode; the header is reloaded on the next start.
        val editProfile = View.OnClickListener { startActivityForResult(Intent(activity, ProfileActivity::class.java), 0) }
        view.findViewById<View>(R.id.avatar).setOnClickListener(editProfile)
        view.findViewById<View>(R.id.nick).setOnClickListener(editProfile)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Reloaded on every start, so courses cached meanwhile in the gallery show up.
        UserHelper.getCurrentUser()
                .compose(bindToLifecycle<User>().forSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserInfoSubscriber(adapter))

        // The blocking read runs on io, and the list is swapped in on the main thread, since a
        // RecyclerView adapter must be changed there.
        Single.fromCallable(CourseListCall)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<List<Course>>().forSingle())
                .subscribe { courses ->
                    adapter.courses.clear()
                    adapter.courses.addAll(courses)
                    // Selection is keyed by position, so it is dropped whenever the list is
                    // replaced; a stale check would otherwise mark whichever course now sits at
                    // that index.
                    adapter.selectedItems.clear()
                    adapter.refresh()
                }
    }

    /**
     * ClearUserDataCall does blocking database work, hence io; it emits 0 after the headers are
     * populated and course states, unit records and user-scoped keys are cleared, and that value
     * goes to LogoutSubscriber.
     */
    private fun logout() {
        Observable.fromCallable(ClearUserDataCall(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle<Int>())
                .subscribe(LogoutSubscriber(this))
    }

    /**
     * Rows of cached courses, each with a radio button that selects the course for clearing.
     */
    class Adapter(val fragment: ProfileTabFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Filled only by onStart; index i here is row i and key i of selectedItems.
         */
        val courses = mutableListOf<Course>()
        // Keyed by list position.
        val selectedItems = SparseBooleanArray()

        /**
         * Rebinds every row, so each radio button is set again from selectedItems.
         */
        fun refresh() {
            notifyDataSetChanged()
        }

        /**
         * Clears the caches of the given courses off the main thread and emits once for all of
         * them.
         */
        fun deleteCache(selected: List<Course>) {
            // The ClearUnitsTask calls run one after another on an io thread; all emits a single
            // Boolean that is true only if every call returned true, stops at the first false, and
            // is true for an empty list.
            Observable.from(selected)
                    .map { ClearUnitsTask(it).call() }
                    .all { it }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(fragment.bindToLifecycle<Boolean>())
                    .subscribe(DeleteCacheSubscriber(this, selected))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_cached_course, parent, false)
            // The holder keeps no view references; onBindViewHolder looks up the views on each
            // bind.
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun getItemCount(): Int {
            return courses.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val selected = holder.itemView.findViewById<RadioButton>(R.id.selected)
            // Recycled views keep their old checked state, so it is set from selectedItems on
            // every bind, with false for unselected positions.
            selected.isChecked = selectedItems.get(position, false)
            // A new listener per bind, so the toggle acts on the position this row is bound to
            // now.
            selected.setOnClickListener(CheckedToggleListener(this, position))
            holder.itemView.findViewById<TextView>(R.id.name).text = courses[position].name
        }
    }
}
