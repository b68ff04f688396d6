/*
 * Plays a unit's lecture as one local video split into timed slices, with an optional local HTML
 * page for each slice shown in a WebView. onCreate sizes the arrow views, enables JavaScript with
 * this activity exposed to pages as "Android", and reads the slice list from video.config in the
 * unit's lecture directory, delivered on the main thread. Once configure() attaches the video,
 * start() plays it and arms a timer, and checkSliceEnd() pauses at each slice's end and opens the
 * rating dialog after the last slice. The arrows, the title navigator and the page's testpass()
 * callback move between slices through startSlice(). mConfigured guards the lifecycle and arrow
 * paths that read mSlices before it is loaded.
 */
package com.cyvofen.client.teenage.activity

import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.stats.EventLogger
import com.cyvofen.client.teenage.common.DensityUtil
import com.cyvofen.client.teenage.common.FileUtils
import com.cyvofen.client.teenage.database.model.Unit
import com.cyvofen.client.teenage.database.model.VideoSlice
import com.cyvofen.client.teenage.fragment.LectureRatingDialogFragment
import com.cyvofen.client.teenage.helper.CourseRequests
import com.cyvofen.client.teenage.helper.GuideFlags
import com.cyvofen.client.teenage.helper.Springs
import com.cyvofen.client.teenage.helper.UiHelper
import com.cyvofen.client.teenage.style.ShapeBuilder
import com.bumptech.glide.Glide
import com.facebook.rebound.SpringConfig
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.RxActivity
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.io.File
import java.util.concurrent.TimeUnit

class LectureActivity : RxActivity(), View.OnClickListener {

    /**
     * Periodic slice-end timer; start() cancels and replaces it, and checkSliceEnd() cancels it
     * once the slice is over.
     */
    var mCheckSubscription: Subscription? = null
    /**
     * Set only after video.config is read; reading it earlier throws, which is why several paths
     * check mConfigured first.
     */
    lateinit var mSlices: List<VideoSlice>
    /**
     * Index into mSlices of the slice being played; it changes through startSlice(), fixSlice()
     * and whatever they trigger.
     */
    var mCurrentIndex: Int = 0
    lateinit var mUnit: Unit
    /**
     * Lecture directory that video.config, index.mp4 and each slice's page path are resolved
     * against.
     */
    lateinit var mDir: File
    /**
     * Dereferenced with !! in startSlice(), so it must be non-null before any seek.
     */
    var mMediaPlayer: MediaPlayer? = null
    /**
     * Makes onEnd() show the rating dialog at most once for this activity instance.
     */
    var mEnded = false


    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lecture)

        // The unit comes from the saved state or the launching intent, under the same "extra_unit"
        // key that onSaveInstanceState writes.
        val params = UiHelper.pickBundle(getIntent(), savedInstanceState)
        mUnit = params.getParcelable("extra_unit")
        mDir = CourseRequests.unitPath(mUnit, mUnit.lecturePath)
        (findViewById(R.id.my_title) as TextView).setText(mUnit.name)
        findViewById<View>(R.id.back).setOnClickListener(this)

        // enable local javascript
        (findViewById(R.id.web_view) as WebView).getSettings().setAllowFileAccess(true)
        (findViewById(R.id.web_view) as WebView).getSettings().setDomStorageEnabled(true)
        (findViewById(R.id.web_view) as WebView).getSettings().setLoadWithOverviewMode(true)
        (findViewById(R.id.web_view) as WebView).getSettings().setUseWideViewPort(true)
        (findViewById(R.id.web_view) as WebView).getSettings().setJavaScriptEnabled(true)
        (findViewById(R.id.web_view) as WebView).getSettings().setSupportZoom(false)
        (findViewById(R.id.web_view) as WebView).getSettings().setLoadWithOverviewMode(true)
        (findViewById(R.id.web_view) as WebView).addJavascriptInterface(this, "Android")

        // navigate arrow
        val screenSize = DensityUtil.getScreenSize(this)
        val screenWidth = screenSize.first
        val screenHeight = screenSize.second
        // Worked example on a 1080x1920 screen: the navigate arrow spans the width and is 480 px
        // tall (25% of 1920).
        findViewById<View>(R.id.navigate_arrow).getLayoutParams().width = FrameLayout.LayoutParams.MATCH_PARENT
        findViewById<View>(R.id.navigate_arrow).getLayoutParams().height = (screenHeight.toDouble() * 0.25).toInt()

        // switch arrow
        val arrowWidth = (screenWidth.toDouble() * 0.4).toInt()
        val arrowHeight = (screenHeight.toDouble() * 0.7).toInt()
        for (view in arrayOf(findViewById<View>(R.id.prev_arrow), findViewById<View>(R.id.next_arrow))) {
            view.getLayoutParams().width = arrowWidth
            view.getLayoutParams().height = arrowHeight
        }

        findViewById<View>(R.id.prev_arrow).setOnClickListener(this)
        findViewById<View>(R.id.next_arrow).setOnClickListener(this)

        // The read is bound to the activity lifecycle, so a result arriving after destruction is
        // dropped; the result and error handlers get the activity itself.
        FileUtils.readObjectList(File(mDir, "video.config"), VideoSlice::class.java)
                .compose(RxLifecycle.bindActivity<List<VideoSlice>>(lifecycle()).forSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LectureSlicesListener(this), LectureErrorHandler(this))
    }


    /**
     * Stores the unit under the key onCreate reads back, so a recreated activity rebuilds the same
     * lecture.
     */
    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        if (outState != null) {
            outState.putParcelable("extra_unit", mUnit)
        }
    }

    /**
     * The WebView is destroyed here and must not be used after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        (findViewById(R.id.video_view) as VideoView).pause()
        (findViewById(R.id.web_view) as WebView).destroy()
    }

    protected override fun onResume() {
        super.onResume()
        Logger.d("onResume " + mConfigured)
        // start() reads mSlices, so resuming before the slice list is configured must not call it.
        if (mConfigured) {
            start()
        }
    }

    protected override fun onPause() {
        super.onPause()
        pause()
    }

    override fun onBackPressed() {
        EventLogger.newClickEvent()
                .setAction("btn_click")
                .setTag("exit_unit_lecture")
                .addParam("name", "exit_unit_lecture")
                .addParam("course_id", mUnit.courseId)
                .addParam("unit_id", mUnit.unitId)
                .addParam("time", if (mConfigured) mSlices[mCurrentIndex].end else 0)
                .send()
        finish()
    }

    internal fun shouldShowNovicePrompt(): Boolean {
        // The prompt shows only while FLAG_LECTURE_NOVICE_PROMPT is unset. showNovicePrompt() sets
        // it, so the prompt appears once.
        return !GuideFlags.hasFlag(GuideFlags.FLAG_LECTURE_NOVICE_PROMPT)
    }

    /**
     * Overlays a prompt on the panel and disables all three arrows; tapping the prompt goes to
     * onClick, whose novice_prompt_container branch re-enables them and resumes playback.
     */
    internal fun showNovicePrompt() {
        val rootView = LayoutInflater.from(this).inflate(
                R.layout.activity_lecture_novice_prompt,
                findViewById(R.id.panel) as FrameLayout, false
        )
        (findViewById(R.id.panel) as FrameLayout).addView(rootView)
        // One builder produces a separate translucent rounded background for each of the three
        // anchors.
        val builder = ShapeBuilder().setFillColor(0x66FFFFFF).setCornerRadius(
                DensityUtil.dpToPx(this, 5.0f).toFloat())
        for (id in intArrayOf(R.id.anchor_top, R.id.anchor_left, R.id.anchor_right)) {
            rootView.findViewById<View>(id).background = builder.build()
        }
        Glide.with(this).load(R.drawable.finger_normal).into(rootView.findViewById(R.id.finger) as ImageView)
        rootView.setOnClickListener(this)
        findViewById<View>(R.id.prev_arrow).isEnabled = false
        findViewById<View>(R.id.next_arrow).isEnabled = false
        findViewById<View>(R.id.navigate_arrow).isEnabled = false
        GuideFlags.addFlag(GuideFlags.FLAG_LECTURE_NOVICE_PROMPT)
    }

    /**
     * Set once by configure(); stays true for the rest of the activity's life.
     */
    var mConfigured = false
    /**
     * Sets the prepared and completion listeners before the video URI, so preparation of index.mp4
     * is observed from the start.
     */
    internal fun configure() {
        mConfigured = true
        val path = File(mDir, "index.mp4")
        (findViewById(R.id.video_view) as VideoView).setOnPreparedListener(LecturePreparedListener(this))
        (findViewById(R.id.video_view) as VideoView).setOnCompletionListener(CompletionListener(this))
        (findViewById(R.id.video_view) as VideoView).setVideoURI(Uri.fromFile(path))
        start()
    }

    /**
     * Positions within 200 ms of the slice start count as already there. Example: start 5000,
     * position 5100 gives a difference of 100, so mCurrentIndex becomes index and playback resumes
     * without seeking; at 9000 the difference is 4000, so it seeks to 5020.
     */
    internal fun startSlice(index: Int) {
        val seekTo = mSlices.get(index).start
        val playTime = (findViewById(R.id.video_view) as VideoView).getCurrentPosition()

        // seek only when playback is away from the slice start
        if (Math.abs(playTime - seekTo) > 200) {
            Logger.v("try seekTo $seekTo, current position " + (findViewById(R.id.video_view) as VideoView).getCurrentPosition())
            // The previous seek listener is cleared before seeking, and a new one carrying the
            // target and index is attached after; mCurrentIndex is not updated on this path.
            mMediaPlayer!!.setOnSeekCompleteListener(null)
            (findViewById(R.id.video_view) as VideoView).seekTo(seekTo + 20)
            mMediaPlayer!!.setOnSeekCompleteListener(SeekCompleteListener(this, seekTo, index))
        } else {
            mCurrentIndex = index
            start()
        }
    }

    /**
     * Tries the hinted slice first, then scans all slices in order and takes the first that
     * contains the position. If none does, mCurrentIndex keeps its old value. Example: hint 2 with
     * a position inside slice 4 sets mCurrentIndex to 4.
     */
    internal fun fixSlice(hintIndex: Int, position: Int) {
        if (mSlices.get(hintIndex).contains(position)) {
            mCurrentIndex = hintIndex
        } else {
            for (i in mSlices.indices) {
                if (mSlices.get(i).contains(position)) {
                    mCurrentIndex = i
                    break
                }
            }
            Logger.v("fix slice $mCurrentIndex")
        }
    }

    /**
     * Any running timer is cancelled before a new one is made, so only one slice timer exists at a
     * time.
     */
    internal fun start() {
        if (!(findViewById(R.id.video_view) as VideoView).isPlaying()) {
            (findViewById(R.id.video_view) as VideoView).start()
        }
        UiHelper.unsubscribeQuietly(mCheckSubscription)

        val slice = mSlices.get(mCurrentIndex)
        // The first tick comes after the smaller of the slice length and the time left minus one
        // second, then every CHECK_INTERVAL ms. Example: start 10000, end 30000, position 12000
        // gives min(20000, 17000) = 17000 ms; ticks drop under backpressure and arrive on the main
        // thread.
        mCheckSubscription = Observable.interval((Math.min(slice.end - slice.start, slice.end - (findViewById(R.id.video_view) as VideoView).getCurrentPosition() - 1000).toLong()), CHECK_INTERVAL, TimeUnit.MILLISECONDS).onBackpressureDrop().compose(RxLifecycle.bindActivity<Long>(lifecycle())).observeOn(AndroidSchedulers.mainThread()).subscribe(SliceTimerCallback(this))

        // Only slices with a page reload the WebView; otherwise the page from an earlier slice
        // stays loaded.
        if (!TextUtils.isEmpty(slice.url)) {
            (findViewById(R.id.web_view) as WebView).loadUrl(Uri.fromFile(File(mDir, slice.url)).toString())
        }
    }

    internal fun pause() {
        (findViewById(R.id.video_view) as VideoView).pause()
    }

    /**
     * Returns true once playback is within CHECK_INTERVAL ms of the current slice's end, after
     * stopping the timer and pausing. Reaching the end of the last slice also calls onEnd().
     */
    internal fun checkSliceEnd(): Boolean {
        val currentPosition = (findViewById(R.id.video_view) as VideoView).getCurrentPosition()
        var ret = false
        if (currentPosition > mSlices.get(mCurrentIndex).end - CHECK_INTERVAL) {
            UiHelper.unsubscribeQuietly(mCheckSubscription)
            pause()
            Logger.v("break " + (findViewById(R.id.video_view) as VideoView).getCurrentPosition() + " at " + mCurrentIndex + " " + mSlices.get(mCurrentIndex))
            ret = true

            if (mCurrentIndex == mSlices.size - 1) {
                onEnd()
            }
        }
        return ret
    }

    internal fun onEnd() {
        if (!mEnded) {
            mEnded = true
            LectureRatingDialogFragment.show(getFragmentManager(), mUnit.courseId, mUnit.unitId)
        }
    }

    public override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> onBackPressed()
            R.id.navigate_arrow -> popupNavigator()
            // At the first slice the back arrow restarts slice 0 through startSlice(0) instead of
            // stepping further back.
            R.id.prev_arrow -> if (mConfigured) startSlice(if (mCurrentIndex == 0) 0 else mCurrentIndex - 1)
            // A slice with a page fades the page in instead of advancing. Without a page, it
            // advances unless this is already the last slice. Before the slices load, both arrows
            // do nothing.
            R.id.next_arrow -> if (!mConfigured) {
            } else if (TextUtils.isEmpty(mSlices.get(mCurrentIndex).url)) {
                if (mCurrentIndex < mSlices.size - 1) {
                    startSlice(mCurrentIndex + 1)
                }
            } else {
                findViewById<View>(R.id.web_view).visibility = View.VISIBLE
                // The page starts fully transparent and fades in over one second.
                val anim = ObjectAnimator.ofFloat(findViewById<View>(R.id.web_view), "alpha", 0f, 1f)
                anim.setDuration(1000)
                anim.start()
            }
            R.id.novice_prompt_container -> {
                // Removes the tapped view from the container's parent and re-enables the three
                // arrows that showNovicePrompt() disabled.
                val parent = findViewById<View>(R.id.novice_prompt_container).parent as ViewGroup
                parent.removeView(v)
                findViewById<View>(R.id.prev_arrow).isEnabled = true
                findViewById<View>(R.id.next_arrow).isEnabled = true
                findViewById<View>(R.id.navigate_arrow).isEnabled = true
                start()
            }
            else -> {
            }
        }
    }

    /**
     * The navigator starts one full height above its resting place, and the spring is driven
     * toward 1.0; while it is shown the switch arrows stay disabled until dismissNavigator().
     */
    internal fun popupNavigator() {
        val spring = Springs.create()
        spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(50.0, 5.0))
        spring.addListener(PopupSpringListener(this))

        findViewById<View>(R.id.navigator).visibility = View.VISIBLE
        findViewById<View>(R.id.navigator).translationY = (-findViewById<View>(R.id.navigator).getHeight()).toFloat()
        spring.setEndValue(1.0)

        findViewById<View>(R.id.prev_arrow).isEnabled = false
        findViewById<View>(R.id.next_arrow).isEnabled = false
    }

    internal fun dismissNavigator() {
        // Slides the navigator up by its own height over 400 ms, speeding up as it goes, and
        // re-enables the switch arrows right away rather than when the animation ends.
        val anim = ObjectAnimator.ofFloat(findViewById<View>(R.id.navigator), "translationY", 0f, (-findViewById<View>(R.id.navigator).getHeight()).toFloat())
        anim.setDuration(400)
        anim.setInterpolator(AccelerateInterpolator())
        anim.start()

        findViewById<View>(R.id.prev_arrow).isEnabled = true
        findViewById<View>(R.id.next_arrow).isEnabled = true
    }

    /**
     * Expects an empty parent. Only slices with a title get an entry, and each entry's tag is its
     * index in the full list. Example: titles "Intro", "", "Quiz" give two entries tagged 0 and 2.
     */
    internal fun buildNavigator(parent: LinearLayout, slices: List<VideoSlice>) {
        assert(parent.getChildCount() == 0)
        val inflater = LayoutInflater.from(parent.getContext())
        for (index in slices.indices) {
            if (!TextUtils.isEmpty(slices.get(index).title)) {
                val entry = inflater.inflate(R.layout.activity_lecture_navigate_entry, parent, false)
                (entry.findViewById(R.id.name) as TextView).setText(slices.get(index).title)
                entry.setTag(index)
                entry.setOnClickListener(LectureItemClickListener(this, inflater, parent))
                parent.addView(entry)
            }
        }
        // With no titled slices the navigate arrow is hidden; otherwise a footer is appended and
        // the arrow gets its own click listener.
        if (parent.getChildCount() == 0) {
            findViewById<View>(R.id.navigate_arrow).visibility = View.GONE
        } else {
            val footer = inflater.inflate(R.layout.activity_lecture_navigte_footer, parent, false)
            parent.addView(footer)
            footer.setOnClickListener(FooterClickListener(this))
            findViewById<View>(R.id.navigate_arrow).visibility = View.VISIBLE
            findViewById<View>(R.id.navigate_arrow).setOnClickListener(NavigateArrowClickListener(this))
        }

        val divider = ShapeDrawable(RectShape())
        divider.getPaint().setColor(Color.WHITE)
        divider.setIntrinsicHeight(1)
        // A white 1 px line inset 45 dp from the left, drawn only between children, including
        // between the last entry and the footer.
        parent.setDividerDrawable(InsetDrawable(divider, DensityUtil.dpToPx(this, 45.0f), 0, 0, 0))
        parent.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE)
    }

    /**
     * Called from page JavaScript as Android.testpass(), which runs off the main thread; posting
     * to the WebView moves the follow-up onto the main thread after 500 ms.
     */
    @JavascriptInterface
    fun testpass() {
        Logger.d("onTestPass")
        findViewById<View>(R.id.web_view).postDelayed(LectureNextRunnable(this), 500)
    }
}
