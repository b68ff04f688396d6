/*
 * Builds the learning tab: the current user's avatar and nick, two counters read from KvStore, an
 * animated header image, and two tabs that swap a CourseListFragment into a child placeholder. The
 * tabs are wired once in onCreateView. The data loads run in every onStart, so the values refresh
 * each time the fragment comes back. Each load is bound to the fragment lifecycle through
 * RxLifecycle and observed on the main thread before it touches views.
 */
package com.cyvofen.client.teenage.fragment

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.FragmentTransaction
import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.database.model.Course
import com.cyvofen.client.teenage.database.model.User
import com.cyvofen.client.teenage.helper.KvStore
import com.cyvofen.client.teenage.helper.UserHelper
import android.support.design.widget.TabLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.wasabeef.glide.transformations.CropCircleTransformation
import com.bumptech.glide.request.animation.ViewPropertyAnimation
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.RxFragment
import kotlinx.android.synthetic.main.fragment_learn_tab.*
import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class LearnTabFragment : RxFragment() {

    /**
     * Appends the unit to the number and styles only the unit, coloured C8 at 13 dp. For number 12
     * and a one-character unit, the spans cover index 2 to 3.
     */
    private fun buildText(context: Context, number: Int, unit: String): SpannableStringBuilder {

        return SpannableStringBuilder(Integer.toString(number)).append(unit).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.C8)), length - unit.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(AbsoluteSizeSpan(13, true), length - unit.length, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_learn_tab, container, false)

        initTabs(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Binding to lifecycle() stops the subscription with the fragment, so no callback writes
        // to views after they are gone.
        UserHelper.getCurrentUser().compose(RxLifecycle.bindFragment<User>(lifecycle()).forSingle()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleSubscriber<User>() {
            override fun onSuccess(user: User) {
                Glide.with(this@LearnTabFragment).load(user.avatarResId)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .bitmapTransform(CropCircleTransformation(Glide.get(activity).bitmapPool))
                        .into(avatar)
                nick.text = user.nick
            }

            // A failed user lookup is ignored and leaves the avatar and nick as they were.
            override fun onError(error: Throwable) {}
        })

        // The counter arrives on the main thread, and the unit text is appended by buildText.
        KvStore.getInteger(UserHelper.DONE_UNIT_COUNT_KEY).compose(RxLifecycle.bindFragment<Int>(lifecycle()).forSingle()).observeOn(AndroidSchedulers.mainThread()).subscribe(Action1<Int> {
            finished_courses.text =
                    buildText(activity, it, "课")
        })

        KvStore.getInteger(UserHelper.FINISH_DAY_COUNT_KEY).compose(RxLifecycle.bindFragment<Int>(lifecycle()).forSingle()).observeOn(AndroidSchedulers.mainThread()).subscribe(Action1<Int> {
            persistent_days.text =
                    buildText(activity, it, "天")
        })

        // The header starts at 1.3 times its size on both axes and shrinks linearly to normal size
        // over 3000 ms. Both axes are played together in one set.
        Glide.with(this).load(R.drawable.headbackground_normal).diskCacheStrategy(DiskCacheStrategy.NONE).animate(ViewPropertyAnimation.Animator { view ->
            view.scaleX = 1.3f
            view.scaleY = 1.3f
            val animX = ObjectAnimator.ofFloat(view, "scaleX", 1.3f, 1f)
            animX.duration = 3000
            val animY = ObjectAnimator.ofFloat(view, "scaleY", 1.3f, 1f)
            animY.duration = 3000
            val animSet = AnimatorSet()
            animSet.play(animX).with(animY)
            animSet.interpolator = LinearInterpolator()
            // Setting the duration on the set overrides the durations of the two child animators.
            animSet.duration = 3000
            animSet.start()
        }).into(head_img)
    }

    private fun initTabs(view: View) {
        val tabLayout = view.findViewById<View>(R.id.course_tabs) as TabLayout
        // The listener is set before any tab is added, so the first addTab, which selects that
        // tab, already fires onTabSelected and loads the learning list.
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 maps to the learning state, and any other position maps to finished.
                val state = if (tab.position == 0) Course.STATE_LEARNING else Course.STATE_FINISHED
                // replace keeps exactly one course list in the placeholder, and the fade
                // transition covers the swap.
                childFragmentManager.beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .replace(R.id.course_place_holder, CourseListFragment.instance(state))
                        .commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // The order of these labels fixes the tab positions, so the first label is the one shown
        // for the learning state.
        for (label in arrayOf("进行中", "已完成")) {
            val tab = tabLayout.newTab()
            tab.setText(label)
            tabLayout.addTab(tab)
        }
    }

}
