/*
 * Shows a profile form (nickname, gender, grade, subject branch, district) in one of two modes: a
 * first-time setup with a gated submit button, or a later edit with save and back. onCreate
 * restores or loads the User into mUserEditor and fills the views from it, and initViews then
 * picks the mode and attaches listeners. The listener and callback helpers each receive this
 * activity. The internal methods setGender, checkNick, checkSubmitEnabled and updateDistrict
 * change mUserEditor and refresh the views. submitUserExtra turns mUserEditor into a UserExtInfo
 * and sends it through the users service, and onSaveInstanceState keeps the edited user and mode
 * across recreation.
 */
package com.cyvofen.client.teenage.activity.login

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.cyvofen.api.course.UserExtInfo
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.database.model.User
import com.cyvofen.client.teenage.helper.UiHelper
import com.cyvofen.client.teenage.helper.UserHelper
import com.cyvofen.client.teenage.location.Location
import com.cyvofen.client.teenage.location.LocationProvider
import com.cyvofen.client.teenage.rpc.ApiServices
import com.cyvofen.client.teenage.style.SelectorBuilder
import com.cyvofen.client.teenage.style.ShapeBuilder
import com.cyvofen.client.teenage.style.ViewState
import com.bigkoo.pickerview.OptionsPickerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import jp.wasabeef.glide.transformations.CropCircleTransformation
import rx.android.schedulers.AndroidSchedulers
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.RxActivity
import kotlin.properties.Delegates
import java.util.Locale

class ProfileActivity : RxActivity(), View.OnClickListener {
    /**
     * True selects first-time mode, where the submit button exists and is enabled only by
     * checkSubmitEnabled. False selects the save/back header. It defaults to false when no bundle
     * or flag is present.
     */
    internal var mIsInitial = false

    /**
     * Reading this before initViews assigns it throws, because of Delegates.notNull. The one
     * picker instance is shared by the grade, subject and address choosers.
     */
    private var mPicker by Delegates.notNull<OptionsPickerView<String>>()

    /**
     * Working copy of the user that every edit writes into; submit and saved state both read from
     * it.
     */
    internal lateinit var mUserEditor : User

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        val bundle = UiHelper.pickBundle(intent, savedInstanceState)
        mIsInitial = bundle?.getBoolean(EXTRA_INITIAL_TIME) ?: false
        // A recreated screen takes back the user being edited. Otherwise this blocks the main
        // thread until the current user is available; everything below reads mUserEditor.
        mUserEditor = bundle?.getParcelable(EXTRA_USER) ?: UserHelper.getCurrentUser().toBlocking().value()
        Logger.d("profile create $mUserEditor")
        // Binding to the activity lifecycle stops the location request when this activity ends, so
        // LocationSubscriber is not called on a finished screen.
        LocationProvider.locate(this).compose(RxLifecycle.bindActivity<Location>(lifecycle()).forSingle()).subscribe(LocationSubscriber(this))
        // Disk caching is off and the image is cropped to a circle; setGender repeats this exact
        // load after changing the gender.
        Glide.with(this).load(mUserEditor.avatarResId).diskCacheStrategy(DiskCacheStrategy.NONE).bitmapTransform(CropCircleTransformation(Glide.get(this).bitmapPool)).into(findViewById(R.id.avatar) as ImageView)
        // Any gender value other than the two constants leaves the radio group unchecked.
        when (mUserEditor.gender) {
            User.GENDER_FEMALE -> (findViewById(R.id.gender) as RadioGroup).check(R.id.sex_female_button)
            User.GENDER_MALE -> (findViewById(R.id.gender) as RadioGroup).check(R.id.sex_male_button)
        }

        // The cursor is moved to the end of the restored nickname, for example position 3 for a
        // three-letter nick.
        mUserEditor.nick?.let {
            (findViewById(R.id.input_nick) as EditText).setText(it)
            (findViewById(R.id.input_nick) as EditText).setSelection(it.length)
        }

        (findViewById(R.id.input_nick) as EditText).clearFocus()
        (findViewById(R.id.grade) as TextView).text = mUserEditor.grade
        (findViewById(R.id.subject_branch) as TextView).text = mUserEditor.subjectBranch
        // The district is shown only when both parts are non-null; otherwise the layout's own text
        // stays.
        if (mUserEditor.province != null && mUserEditor.city != null) {
            (findViewById(R.id.district) as TextView).text = "${mUserEditor.province} ${mUserEditor.city}"
        }
        // Listeners are attached only after the fields above are filled, so the setText and check
        // calls do not fire NickTextWatcher or ProfileSexListener.
        initViews()
    }

    private fun initViews() {
        // In first-time mode the submit button starts disabled; its selector uses separate fills
        // for the disabled, pressed and default states.
        if (mIsInitial) {
            (findViewById(R.id.proflie_header_0) as android.widget.FrameLayout).visibility = View.VISIBLE
            val shapeBuilder = ShapeBuilder()
            val drawable = SelectorBuilder()
                    .addState(ViewState.DISABLED, shapeBuilder.setFillColor(ContextCompat.getColor(this, R.color.C7)).build())
                    .addState(ViewState.PRESSED, shapeBuilder.setFillColor(ContextCompat.getColor(this, R.color.C1)).build())
                    .addState(ViewState.DEFAULT, shapeBuilder.setFillColor(ContextCompat.getColor(this, R.color.C0)).build())
                    .drawable

            (findViewById(R.id.submit) as TextView).background = drawable
            (findViewById(R.id.submit) as TextView).isEnabled = false
            (findViewById(R.id.submit) as TextView).setOnClickListener(this)

            (findViewById(R.id.submit) as TextView).visibility = View.VISIBLE
        } else {
            (findViewById(R.id.proflie_header_1) as RelativeLayout).visibility = View.VISIBLE
            (findViewById(R.id.save) as TextView).setOnClickListener(this)
            (findViewById(R.id.back) as ImageView).setOnClickListener(this)
        }
        // Created once here and reused by every picker click in onClick.
        mPicker = UiHelper.createStyledPicker(this)
        val dividerIds= intArrayOf(R.id.nick_line, R.id.gender_line, R.id.grade_line, R.id.subject_branch_line,
                R.id.district_line)
        // Each of the five row dividers gets its own background instance.
        for (i in dividerIds.indices) {
            findViewById<View>(dividerIds[i]).background = UiHelper.createDividerBackground(this)
        }
        (findViewById(R.id.grade_line) as android.widget.FrameLayout).setOnClickListener(this)
        (findViewById(R.id.subject_branch_line) as android.widget.FrameLayout).setOnClickListener(this)
        (findViewById(R.id.district_line) as android.widget.FrameLayout).setOnClickListener(this)
        (findViewById(R.id.input_nick) as EditText).addTextChangedListener(NickTextWatcher(this))
        (findViewById(R.id.gender) as RadioGroup).setOnCheckedChangeListener(ProfileSexListener(this))
    }

    /**
     * Storing both values lets onCreate rebuild the same edits and mode through the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(EXTRA_USER, mUserEditor)
        outState.putBoolean(EXTRA_INITIAL_TIME, mIsInitial)
    }

    /**
     * Stores the new gender first, then reloads the avatar so it is drawn from the updated user.
     */
    internal fun setGender(gender: String) {
        mUserEditor.gender = gender
        Glide.with(this).load(mUserEditor.avatarResId).diskCacheStrategy(DiskCacheStrategy.NONE).bitmapTransform(CropCircleTransformation(Glide.get(this).bitmapPool)).into(findViewById(R.id.avatar) as ImageView)
    }

    /**
     * Has an effect only in first-time mode. Submit is enabled only when both nick and gender are
     * non-empty; for example, nick "Amy" with an empty gender stays disabled.
     */
    internal fun checkSubmitEnabled() {
        if (mIsInitial) {
            if (TextUtils.isEmpty(mUserEditor.nick) || TextUtils.isEmpty(mUserEditor.gender)) {
                (findViewById(R.id.submit) as TextView).isEnabled = false
            } else {
                (findViewById(R.id.submit) as TextView).isEnabled = true
            }
        }
    }

    /**
     * Returns without any request when the nick is empty. Grade, subject branch and province are
     * sent only when they are non-empty, and city is sent together with the province.
     */
    private fun submitUserExtra() {
        if (TextUtils.isEmpty(mUserEditor.nick)) {
            return
        }
        val builder = UserExtInfo.Builder()
        builder.setAvatarImage("")
                .setNickname(mUserEditor.nick)
                .setGender(mUserEditor.gender)
        if (!TextUtils.isEmpty(mUserEditor.subjectBranch)) {
            builder.setSubjectBranch(mUserEditor.subjectBranch)
        }
        if (!TextUtils.isEmpty(mUserEditor.grade)) {
            builder.setGrade(mUserEditor.grade)
        }
        if (!TextUtils.isEmpty(mUserEditor.gender)) {
            builder.setGender(mUserEditor.gender)
        }
        if (!TextUtils.isEmpty(mUserEditor.province)) {
            builder.setProvince(mUserEditor.province).setCity(mUserEditor.city)
        }
        val info = builder.build()
        // The request is built by mapping SetExtInfoFunc over the users service. Results are
        // delivered on the main thread to SubmitExtraSubscriber.
        ApiServices.getUsersService().map(SetExtInfoFunc(info)).observeOn(AndroidSchedulers.mainThread()).subscribe(SubmitExtraSubscriber(this))
    }

    /**
     * The nick is cleared before validation, so if validateNickname throws, the user keeps a null
     * nick. The finally block then disables submit, and the exception is rethrown to the caller.
     */
    @Throws(IllegalArgumentException::class)
    internal fun checkNick() {
        try {
            mUserEditor.nick = null
            mUserEditor.nick = UiHelper.validateNickname(findViewById(R.id.input_nick) as EditText)
            Logger.d("checkNick $mUserEditor")
        } catch (t: Throwable) {
            Logger.e(t,"checkNick")
            throw t
        } finally {
            checkSubmitEnabled()
        }
    }

    /**
     * Back finishes without saving, while save and submit share one path. Each picker row hides
     * the keyboard before its picker opens with the current value.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.save, R.id.submit -> submitUserExtra()
            R.id.grade_line -> {
                UiHelper.hideKeyboard(findViewById(R.id.input_nick) as EditText)
                UiHelper.showGradePicker(this, mPicker, mUserEditor.grade, GradeConsumer(this))
            }
            R.id.subject_branch_line -> {
                UiHelper.hideKeyboard(findViewById(R.id.input_nick) as EditText)
                UiHelper.showSubjectPicker(this, mPicker, mUserEditor.subjectBranch, SubjectConsumer(this))
            }
            R.id.district_line -> {
                UiHelper.hideKeyboard(findViewById(R.id.input_nick) as EditText)
                UiHelper.showAddressPicker(this, mPicker, mUserEditor.province, mUserEditor.city, CityPairCallback(this))
            }
        }
    }

    /**
     * Does nothing unless both names are non-empty. Only one trailing suffix is cut, so "江苏省" and
     * "南京市" are stored and shown as "江苏 南京".
     */
    internal fun updateDistrict(province: String, city: String) {
        if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city)) {
            return
        }

        // Drop the trailing "省" / "市" suffix before storing the names
        val shortProvince: String = if (province.endsWith("省")) {
            province.substring(0, province.length - 1)
        } else {
            province
        }
        val shortCity: String = if (city.endsWith("市")) {
            city.substring(0, city.length - 1)
        } else {
            city
        }
        mUserEditor.province = shortProvince
        mUserEditor.city = shortCity
        (findViewById(R.id.district) as TextView).text = String.format(Locale.CHINA, "%s %s", mUserEditor.province, mUserEditor.city)
    }

    /**
     * EXTRA_INITIAL_TIME is public so callers can set the mode. In this file EXTRA_USER is written
     * only by onSaveInstanceState.
     */
    companion object {
        private val EXTRA_USER = "extra_user"

        val EXTRA_INITIAL_TIME = "extra_initial_time"
    }
}
