/*
 * Shows one course unit as a card with a rounded background, a Glide-loaded header image, a lesson
 * number, a title and entries for the lecture, quiz and word list. The arguments and the saved
 * state use the same three keys (unit, position, state). getInstance and onSaveInstanceState write
 * them, and onCreateView reads them back. Clicks go to the host activity through UnitCardListener
 * with an ENTER_ constant and the card position. refreshState and refreshUnit can be called again
 * from outside, and both rely on views bound in onCreateView.
 */
package com.cyvofen.client.teenage.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.ViewSwitcher
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.activity.UnitGalleryActivity
import com.cyvofen.client.teenage.common.DensityUtil
import com.cyvofen.client.teenage.database.model.Unit
import com.cyvofen.client.teenage.database.model.UnitRecord
import com.cyvofen.client.teenage.helper.CourseRequests
import com.cyvofen.client.teenage.helper.UiHelper
import com.cyvofen.client.teenage.style.ShapeBuilder
import com.cyvofen.client.teenage.widget.AspectImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.util.Locale

/**
 * Fragment for unit card
 */
class UnitCardFragment : Fragment(), View.OnClickListener {
    /**
     * Callback interface for Fragment to notify Activity
     */
    interface UnitCardListener {
        /**
         * enterType is one of ENTER_LECTURE, ENTER_QUIZ or ENTER_WORD_LIST, and position is the
         * card's zero-based index.
         */
        fun onEnterUnit(enterType: Int, position: Int)
    }

    private lateinit var mUnit: Unit
    private var mPosition: Int = 0
    /**
     * Kept so onSaveInstanceState saves the last value passed to refreshState.
     */
    private var mState: Int = 0

    private lateinit var mSwitcher: ViewSwitcher
    private lateinit var mWordListFrame: FrameLayout
    private lateinit var mWordList: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = inflater.context
        val view = inflater.inflate(R.layout.fragment_unit_card, container, false)
        val background = ShapeBuilder().setFillColorRes(context, R.color.C4)
                .setCornerRadius(DensityUtil.dpToPx(context, 8f).toFloat())
                .build()
        view.background = background

        // Both bundles use the same keys, so either one can supply the unit, position and state.
        val args = UiHelper.lastNonNullBundle(arguments, savedInstanceState)
        mUnit = args.getParcelable("extra_unit")
        mPosition = args.getInt(EXTRA_POSITION)
        mState = args.getInt(EXTRA_STATE)

        val headImage = view.findViewById<View>(R.id.head_img) as AspectImageView
        // Uses a 5:3 aspect ratio, and the rounded-corner transform uses the same 8 dp radius as
        // the card background.
        headImage.setAspectRatio(5, 3)
        Glide.with(this)
                .load(CourseRequests.getUnitResourceUrl(mUnit.headImg))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .bitmapTransform(RoundedCornersTransformation(Glide.get(context).bitmapPool, DensityUtil.dpToPx(context, 8f), 0))
                .into(headImage)

        mSwitcher = view.findViewById<View>(R.id.switcher) as ViewSwitcher
        mWordListFrame = view.findViewById<View>(R.id.word_list_frame) as FrameLayout
        mWordList = mWordListFrame.findViewById<View>(R.id.word_list)

        val lessonView = view.findViewById<View>(R.id.lesson) as TextView
        // The position is zero-based, so position 0 shows "lesson 1", and the locale is fixed
        // rather than taken from the device.
        lessonView.text = String.format(Locale.CHINA, "lesson %d", mPosition + 1)
        val titleView = view.findViewById<View>(R.id.my_title) as TextView
        titleView.text = mUnit.name

        // The lecture entry is made visible and clickable only when the unit has a lecture;
        // otherwise it stays as the layout defines it.
        if (mUnit.hasLecture()) {
            val lectureEnter = view.findViewById<View>(R.id.lecture)
            lectureEnter.visibility = View.VISIBLE
            lectureEnter.setOnClickListener(this)
            lectureEnter.background = UiHelper.createButtonBackground(view.context)
        }

        val quizEnter = view.findViewById<View>(R.id.quiz)
        quizEnter.visibility = View.VISIBLE
        quizEnter.setOnClickListener(this)
        quizEnter.background = UiHelper.createButtonBackground(view.context)

        // The state is applied first, then refreshUnit sets up the word-list entry, and both need
        // the views bound above.
        refreshState(mState)
        refreshUnit(mUnit)
        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("extra_unit", mUnit)
        outState.putInt(EXTRA_POSITION, mPosition)
        outState.putInt(EXTRA_STATE, mState)
    }

    /**
     * Requires the host to be a UnitGalleryActivity, and the cast runs on each click.
     */
    private val listener: UnitCardListener
        get() = activity as UnitGalleryActivity

    /**
     * Only UnitRecord.STATE_UNSET shows the switcher's second child. Call this only after
     * onCreateView has bound the switcher.
     */
    fun refreshState(state: Int) {
        // Stored before the switcher changes, so a later save keeps the newest state.
        this.mState = state
        if (this.mState == UnitRecord.STATE_UNSET) {
            mSwitcher.displayedChild = 1
        } else {
            mSwitcher.displayedChild = 0
        }
    }

    fun refreshUnit(unit: Unit) {
        // Returns without storing the unit when there is no activity, because the word-list
        // styling needs the activity for the dp conversion.
        if (isDetached || activity == null) {
            return
        }
        mUnit = unit

        // The word-list entry shows only when isResourceReady reports word_list.json under the
        // unit's quiz path.
        if (CourseRequests.isResourceReady(unit, unit.quizPath, "word_list.json")) {
            mWordListFrame.visibility = View.VISIBLE
            // The listener stays set after the frame is hidden, but a GONE view receives no
            // clicks.
            mWordListFrame.setOnClickListener(this)
            // Gives 2 dp corners and a stroke of width 1 in an opaque ARGB colour.
            mWordList.background = ShapeBuilder().setCornerRadius(DensityUtil.dpToPx(activity!!, 2f).toFloat())
                    .setStroke(1, 0xff979797.toInt()).build()
        } else {
            mWordListFrame.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onClick(v: View) {
        // Ids not listed here are ignored, and each listed entry maps to one ENTER_ constant.
        when (v.id) {
            R.id.lecture -> listener.onEnterUnit(ENTER_LECTURE, mPosition)
            R.id.quiz -> listener.onEnterUnit(ENTER_QUIZ, mPosition)
            R.id.word_list_frame -> listener.onEnterUnit(ENTER_WORD_LIST, mPosition)
        }
    }

    companion object {
        /**
         * These keys are shared by getInstance, onSaveInstanceState and onCreateView, while the
         * unit is stored under the literal "extra_unit".
         */
        const val EXTRA_POSITION = "extra_position"
        const val EXTRA_STATE = "extra_state"

        /**
         * These values are passed as enterType to UnitCardListener.onEnterUnit.
         */
        const val ENTER_LECTURE = 0
        const val ENTER_QUIZ = 1
        const val ENTER_WORD_LIST = 2

        @JvmStatic
        fun getInstance(position: Int, unit: Unit, state: Int): UnitCardFragment {
            val fragment = UnitCardFragment()
            val args = Bundle()
            args.putParcelable("extra_unit", unit)
            args.putInt(EXTRA_POSITION, position)
            args.putInt(EXTRA_STATE, state)
            fragment.arguments = args
            return fragment
        }
    }

}
