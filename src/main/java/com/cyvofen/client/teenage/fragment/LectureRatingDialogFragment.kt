/*
 * Shows an untitled, rounded white dialog where the user rates one course unit with stars and
 * submits the score. The course and unit ids arrive as arguments. onCreateView reads them back
 * from whichever bundle UiHelper.lastNonNullBundle returns. onSaveInstanceState stores them again.
 * The submit button starts disabled, and onRatingChanged enables it once the bar holds a rating
 * above zero. Submitting maps the users service through RatingSubmitFunc, which reads the ids and
 * the rating from this fragment. SubmitResultSubscriber receives the result on the main thread,
 * bound to this fragment's lifecycle.
 */
package com.cyvofen.client.teenage.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.common.DensityUtil
import com.cyvofen.client.teenage.helper.UiHelper
import com.cyvofen.client.teenage.rpc.ApiServices
import com.cyvofen.client.teenage.style.ColorStateBuilder
import com.cyvofen.client.teenage.style.SelectorBuilder
import com.cyvofen.client.teenage.style.ShapeBuilder
import com.cyvofen.client.teenage.style.ViewState
import com.cyvofen.client.teenage.widget.StarRatingBar
import com.trello.rxlifecycle.components.RxDialogFragment

class LectureRatingDialogFragment : RxDialogFragment(), View.OnClickListener, StarRatingBar.OnRatingChangedListener {

    /**
     * Stays zero until onCreateView reads the bundle; RatingSubmitFunc reads these public fields
     * when it builds the score.
     */
    var mCourseId = 0
    var mUnitId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requested before any content is returned, because window features must be set before
        // content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ShapeBuilder()
                .setFillColor(Color.WHITE)
                .setCornerRadius(24.0f)
                .build())

        val data = UiHelper.lastNonNullBundle(savedInstanceState, arguments)
        this.mCourseId = data.getInt(EXTRA_COURSE_ID)
        this.mUnitId = data.getInt(EXTRA_UNIT_ID)

        return inflater.inflate(R.layout.dialog_fragment_lecture_rating, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putInt(EXTRA_COURSE_ID, mCourseId)
        outState?.putInt(EXTRA_UNIT_ID, mUnitId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val ratingBar = view.findViewById<View>(R.id.rating_bar1) as StarRatingBar
        // Five labels, ordered from strongest dislike to strongest liking.
        ratingBar.setLabels(arrayOf("非常讨厌", "讨厌", "一般", "喜欢", "非常喜欢"))
        ratingBar.setOnRatingChangedListener(this)

        // The 3 dp corner radius is set once on this builder. The builder then produces the
        // disabled, pressed and default backgrounds, each with a different fill colour.
        val defaultShape = ShapeBuilder().setCornerRadius(DensityUtil.dpToPx(context, 3.0f).toFloat())
        val submit = view.findViewById<View>(R.id.submit) as TextView
        submit.background = SelectorBuilder()
                .addState(ViewState.DISABLED, defaultShape.setFillColorRes(context, R.color.C5).build())
                .addState(ViewState.PRESSED, defaultShape.setFillColorRes(context, R.color.C1).build())
                .addState(ViewState.DEFAULT, defaultShape.setFillColorRes(context, R.color.C0).build())
                .drawable
        submit.setTextColor(ColorStateBuilder()
                .addColorRes(ViewState.DISABLED, context, R.color.C8)
                .addColorRes(ViewState.DEFAULT, context, R.color.C2)
                .build())


        view.findViewById<ImageView>(R.id.close).setOnClickListener(this)
        submit.setOnClickListener(this)

        // Disabled until a rating above zero is picked, so a fresh dialog cannot submit an unrated
        // score.
        submit.isEnabled = false
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * bindToLifecycle ends the chain together with the fragment, and the result is observed on the
     * main thread.
     */
    private fun trySubmit() {
        ApiServices.getUsersService()
                .map(RatingSubmitFunc(this))
                .compose(bindToLifecycle<Int>())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(SubmitResultSubscriber(this))
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.submit -> {
                trySubmit()
            }
            R.id.close -> {
                dismiss()
            }
        }
    }


    /**
     * Reads the rating from the bar in the view rather than the passed value. Enabling only goes
     * one way, so the button stays enabled if the rating later returns to zero.
     */
    override fun onRatingChanged(ratingBar: StarRatingBar, rating: Int) {
        val submit = view!!.findViewById<View>(R.id.submit) as TextView
        val starRatingBar = view!!.findViewById<View>(R.id.rating_bar1) as StarRatingBar
        if (starRatingBar.rating > 0 && !submit.isEnabled) {
            submit.isEnabled = true
        }
    }

    companion object {
        const val EXTRA_COURSE_ID = "extra_course_id"
        const val EXTRA_UNIT_ID = "extra_unit_id"

        /**
         * The ids travel as fragment arguments, so they come back if the system recreates the
         * dialog; for example, show(fm, 12, 3) gives mCourseId 12 and mUnitId 3 in onCreateView.
         */
        fun show(fm: android.app.FragmentManager, courseId: Int, unitId: Int) {
            val fragment = LectureRatingDialogFragment()
            val args = Bundle()
            args.putInt(EXTRA_COURSE_ID, courseId)
            args.putInt(EXTRA_UNIT_ID, unitId)
            fragment.arguments = args
            fragment.isCancelable = false // not dismissed when back key or touch outside
            // The tag "rating" identifies this dialog in the fragment manager.
            fragment.show(fm, "rating")

        }
    }
}
