/*
 * Shows a course's units as swipeable cards, picks which unit to resume, and downloads missing or
 * outdated unit packs before a unit can be opened. onCreate loads the units and their records
 * together, then setAdapter builds the pager and jumps to the first unlocked unit; on wifi the
 * server's unit info is fetched early into mUnitInfoMap. A card tap goes through onEnterUnit,
 * which either opens a lecture, quiz or word list, or goes through checkDownloadUnits and
 * queryDownload to ask what to download. downloadUnits then sums the byte progress of every unit
 * into one bar. A passed quiz returns an updated record through onActivityResult, which unlocks
 * the next unit, may mark the course finished and refreshes the cards.
 */
package com.cyvofen.client.teenage.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.TeenageApp
import com.cyvofen.client.teenage.stats.EventLogger
import com.cyvofen.client.teenage.database.model.Course
import com.cyvofen.client.teenage.database.model.Unit
import com.cyvofen.client.teenage.database.model.UnitRecord
import com.cyvofen.client.teenage.download.DownloadManager
import com.cyvofen.client.teenage.fragment.UnitCardFragment
import com.cyvofen.client.teenage.helper.CourseRepository
import com.cyvofen.client.teenage.helper.CourseRequests
import com.cyvofen.client.teenage.helper.UiHelper
import com.cyvofen.client.teenage.helper.UnitHelper
import com.cyvofen.client.teenage.helper.UnitPackHelper
import com.cyvofen.client.teenage.helper.UnitRecordHelper
import com.cyvofen.client.teenage.rpc.ApiServices
import com.cyvofen.client.teenage.util.NetworkUtils
import com.cyvofen.api.course.UnitInfo
import com.orhanobut.logger.Logger
import com.trello.rxlifecycle.ActivityEvent
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.support.RxFragmentActivity

import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import rx.functions.Func2
import rx.functions.FuncN
import rx.schedulers.Schedulers

import java.io.File
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Implements UnitCardListener so each card's tap reaches onEnterUnit, and View.OnClickListener for
 * the back and resume buttons.
 */
class UnitGalleryActivity : RxFragmentActivity(), View.OnClickListener, UnitCardFragment.UnitCardListener {

    /**
     * mUnits and mUnitRecords are assigned inside the zip callback in onCreate before setAdapter
     * runs, so reading them before the load finishes throws.
     */
    internal lateinit var mCourse: Course
    internal lateinit var mUnits: List<Unit>
    internal lateinit var mUnitRecords: MutableMap<Int, UnitRecord>

    /**
     * Keyed by unitId and empty until fetchUnitInfo succeeds. While it is empty, calcDlSize gives
     * 0 and onEnterUnit skips the outdated check.
     */
    internal var mUnitInfoMap: Map<Int, UnitInfo> = emptyMap()

    // units whose update was declined by the user
    private var mSkipUpdateUnits: MutableSet<Int> = HashSet()

    /**
     * Passed to setResult on leaving. It starts at 0 or at the saved value, and becomes 2 once a
     * quiz is passed.
     */
    private var mResult = 0

    private lateinit var mUnitIndicator: TextView
    internal lateinit var mViewPager: ViewPager
    internal lateinit var mViewPagerAdapter: Adapter

    /**
     * Non-null after the first downloadUnits call; isDownloading tells whether that run is still
     * live.
     */
    private var mDLSubscription: Subscription? = null

    internal lateinit var mDLResume: TextView
    internal lateinit var mDLProgress: TextView
    internal lateinit var mDLProgressBar: ProgressBar

    // set while unit info is being fetched
    internal var mEnterLocked = false

    /**
     * mDLTotalMegaBytes is the denominator in updateProgress, so it must be set before
     * downloadUnits starts.
     */
    internal var mDLTotalBytes = 0
    internal var mDLTotalMegaBytes = 0f

    /**
     * Units the next downloadUnits call fetches. The list is kept after an error, so the resume
     * button retries the same units.
     */
    internal var mDLingUnits: MutableList<Unit> = mutableListOf()

    private val isDownloading: Boolean
        get() = mDLSubscription != null && !mDLSubscription!!.isUnsubscribed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_unit_gallery)
        val bundle = UiHelper.pickBundle(intent, savedInstanceState)

        mCourse = bundle.getParcelable<Course>(EXTRA_COURSE)
        mResult = bundle.getInt(EXTRA_RESULT)

        EventLogger.newClickEvent()
                .setAction("btn_click")
                .setTag("enter_course")
                .addParam("name", "enter_course")
                .addParam("course_id", mCourse.id)
                .addParam("count", 1)
                .send()

        // Both loads must succeed; the combiner stores both results before setAdapter runs on the
        // main thread, and its Boolean is only a completion signal. The chain is bound to the
        // activity lifecycle.
        UnitHelper.loadUnits(mCourse.id)
                .zipWith(UnitRecordHelper.mapUnitRecords(mCourse.id),
                        Func2 { units: List<Unit>, records: MutableMap<Int, UnitRecord> ->
                            mUnits = units
                            mUnitRecords = records
                            true
                        })
                .compose(RxLifecycle.bindActivity<Boolean>(lifecycle()).forSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleSubscriber<Boolean>() {
                    override fun onSuccess(value: Boolean) {
                        setAdapter()
                    }

                    override fun onError(error: Throwable) {
                        Logger.e(error, "load units")
                    }
                })

        // on wifi the unit info is fetched ahead of time
        if (NetworkUtils.getNetworkType(this) == NetworkUtils.NETWORK_WIFI) {
            // Only the side effect of filling mUnitInfoMap matters here; the result and any error
            // are ignored.
            fetchUnitInfo()
                    .compose(RxLifecycle.bindActivity<Boolean>(lifecycle()).forSingle())
                    .subscribe(object : SingleSubscriber<Boolean>() {
                        override fun onSuccess(value: Boolean) {
                        }

                        override fun onError(error: Throwable) {
                        }
                    })
        }

        findViewById<View>(R.id.back).setOnClickListener(this)

        val title = findViewById(R.id.my_title) as TextView
        title.text = mCourse.name

        mUnitIndicator = findViewById(R.id.unit_indicator) as TextView
        mViewPager = findViewById(R.id.view_pager) as ViewPager

        // The 80 px side padding with clipping off lets the neighbouring cards show at the edges.
        mViewPager.setClipToPadding(false)
        // Keeps up to two cards on each side created, so Adapter.refresh can reach them.
        mViewPager.setOffscreenPageLimit(2)
        mViewPager.setPadding(80, 0, 80, 0)
        mViewPager.setPageMargin(0)
        // Scale shrinks by up to 10% with distance from centre, e.g. position 0 gives 1.0, 0.5
        // gives 0.95, and 1 or beyond gives 0.9.
        mViewPager.setPageTransformer(false, ViewPager.PageTransformer { page, position ->
            val scale = 1f - Math.min(Math.abs(position), 1f) * 0.1f
            page.scaleX = scale
            page.scaleY = scale
        })

        mDLResume = findViewById(R.id.download_resume) as TextView
        mDLResume.setOnClickListener(this)
        mDLProgress = findViewById(R.id.download_progress_verbose) as TextView
        mDLProgressBar = findViewById(R.id.download_progress_bar) as ProgressBar
        mDLResume.background = UiHelper.createButtonBackground(this)
        // The download controls stay hidden until downloadUnits starts a run.
        mDLResume.visibility = View.GONE
        mDLProgress.visibility = View.GONE
        mDLProgressBar.visibility = View.GONE
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Same keys as the launch extras, so UiHelper.pickBundle can read either source after
        // recreation.
        outState?.putParcelable(EXTRA_COURSE, mCourse)
        outState?.putInt(EXTRA_RESULT, mResult)
    }

    /**
     * The quiz pack is always required, and the lecture pack only when the unit has a lecture.
     */
    internal fun checkUnitMissed(unit: Unit): Boolean =
        (unit.hasLecture() && !UnitPackHelper.isPackDownloaded(unit, unit.lecturePath))
                || !UnitPackHelper.isPackDownloaded(unit, unit.quizPath)

    /**
     * A unit the user declined is never reported outdated for the rest of this activity. Otherwise
     * the stored checksums are compared with the server's classMd5 and homeworkMd5.
     */
    internal fun checkUnitOutdated(unit: Unit, unitInfo: UnitInfo?): Boolean =
        if (mSkipUpdateUnits.contains(unit.unitId)) false
        else (unit.hasLecture() && !TextUtils.equals(unit.lectureMd5, unitInfo?.classMd5))
                || !TextUtils.equals(unit.quizMd5, unitInfo?.homeworkMd5)

    /**
     * A null list gives false and keeps the previous map. Otherwise the map is replaced and keyed
     * by unitId, so for duplicate ids the last entry wins.
     */
    private fun fetchUnitInfo(): Single<Boolean> {
        return ApiServices.getUsersService()
                .map { client ->
                    val unitInfos = client.listCourseUnits(mCourse.id)
                    if (unitInfos == null) {
                        false
                    } else {
                        mUnitInfoMap = unitInfos.associateBy { it.unitId }
                        true
                    }
                }
                .toSingle()
    }

    /**
     * Creates and stores a fresh record when a unit has none, so later lookups return the same
     * object and changes to it stay in the map.
     */
    internal fun getUnitRecord(unitId: Int): UnitRecord {
        var record = mUnitRecords[unitId]
        if (record == null) {
            record = UnitRecord.of(mCourse.id, unitId)
            mUnitRecords[unitId] = record
        }
        return record
    }

    /**
     * Scans in unit order and returns the first unit whose state is 0. If it meets a STATE_UNSET
     * record first, it unlocks that unit by setting 0. E.g. states [1, 1, UNSET, UNSET] unlock and
     * return index 2. When no record matches, it returns the last index, which is -1 for an empty
     * list.
     */
    private fun fixUnitRecords(): Int {
        for (i in 0..mUnits.size - 1) {
            val unit = mUnits[i]
            val record = getUnitRecord(unit.unitId)
            if (record.state == 0) {
                return i
            } else if (record.state == UnitRecord.STATE_UNSET) {
                record.state = 0
                Logger.d("auto unlock %d %s", i, record)
                return i
            }
        }
        return mUnits.size - 1
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only QUIZ_PASSED carries an updated record; any other result changes nothing.
        if (resultCode != QuizActivity.QUIZ_PASSED) {
            return
        }

        // Reported through setResult when the gallery is left.
        mResult = 2
        // A gallery recreated under the child may not have loaded its units yet; the load then
        // reads the record that the child has already committed.
        if (!::mViewPagerAdapter.isInitialized) {
            return
        }

        // Relies on a QUIZ_PASSED result always carrying the record extra.
        val record = data!!.getParcelableExtra<UnitRecord>("extra_unit_record")
        mUnitRecords[record.unitId] = record

        // Run after the record is stored, so passing unit i can unlock unit i+1.
        val resumeIndex = fixUnitRecords()

        // Blocks the main thread while it checks each unit with UnitMasteredPredicate. An empty
        // unit list passes all(), so it would count as finished.
        if (Observable.from(mUnits)
                .all(UnitMasteredPredicate(this))
                .toSingle()
                .toBlocking()
                .value()) {
            Logger.d("course all done %s", mCourse)
            CourseRepository.saveCourseState(mCourse, Course.STATE_FINISHED).subscribe()
        }

        // The adapter shares mUnitRecords, so the live cards see the new record without
        // rebuilding.
        mViewPagerAdapter.refresh()

        // Moves to the resume card and updates the indicator after one second.
        mViewPager.postDelayed(Runnable {
            mViewPager.currentItem = resumeIndex
            showIndicator(resumeIndex)
        }, 1000)
    }

    /**
     * Called once, from the load in onCreate, so the page listener is added only once. The adapter
     * gets the same list and map objects the activity keeps.
     */
    internal fun setAdapter() {
        val resumeIndex = fixUnitRecords()

        mViewPagerAdapter = Adapter(supportFragmentManager, mCourse, mUnits, mUnitRecords)
        mViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndicator(position)
            }
        })
        mViewPager.adapter = mViewPagerAdapter
        mViewPager.currentItem = resumeIndex
        showIndicator(resumeIndex)
    }

    private fun showIndicator(position: Int) {
        // Shows a 1-based index, e.g. position 0 of 5 units shows "1/5". The fixed locale keeps
        // digit formatting the same on every device.
        mUnitIndicator.text = String.format(Locale.CHINA, "%d/%d", position+1, mViewPagerAdapter.count)
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == R.id.back) {
            onBackPressed()
        } else if (id == R.id.download_resume) {
            downloadUnits()
        }
    }

    /**
     * During a download the user must confirm before leaving. Either way mResult is returned, and
     * finishing destroys the activity, which ends the bound download.
     */
    override fun onBackPressed() {
        if (isDownloading) {
            AlertDialog.Builder(this)
                    .setMessage("现在离开会中断下载进程，确认离开吗？")
                    .setPositiveButton("确认离开", DialogInterface.OnClickListener { dialog, which ->
                        setResult(mResult)
                        finish()
                    })
                    .setNegativeButton("继续下载", null)
                    .create()
                    .show()
        } else {
            setResult(mResult)
            finish()
        }
    }

    /**
     * Checks run in order: a visible resume button means a failed download waits, then an active
     * download, then an info fetch in flight. Missing packs prompt a download. An update is
     * offered only when server info for that unit is known and differs.
     */
    override fun onEnterUnit(enterType: Int, position: Int) {
        if (mDLResume.visibility == View.VISIBLE) {
            Toast.makeText(this, "请点击下方按钮，继续下载", Toast.LENGTH_SHORT).show()
            return
        } else if (isDownloading) {
            Toast.makeText(this, "正在下载中，请稍候", Toast.LENGTH_SHORT).show()
            return
        } else if (mEnterLocked) {
            Toast.makeText(this, "资源信息获取中，请稍候", Toast.LENGTH_SHORT).show()
            return
        }

        val unit: Unit = mUnits[position]

        if (checkUnitMissed(unit)) {
            checkDownloadUnits(unit, false)
        } else {
            val unitInfo = mUnitInfoMap[unit.unitId]
            if (unitInfo != null && checkUnitOutdated(unit, unitInfo)) {
                checkDownloadUnits(unit, true)
            } else {
                enterUnit(enterType, unit)
            }
        }
    }

    /**
     * A lecture opens LectureActivity only when its index.mp4 is ready. Otherwise it opens
     * QuizActivity with style 1 and the lecture URL. Every path starts with request code 0, so
     * onActivityResult tells the results apart by resultCode alone.
     */
    private fun enterUnit(enterType: Int, unit: Unit) {
        val cls: Class<*>
        val extra: Bundle = Bundle()

        if (enterType == UnitCardFragment.ENTER_LECTURE) {
            if (CourseRequests.isResourceReady(unit, unit.lecturePath, "index.mp4")) {
                extra.putParcelable("extra_unit", unit)
                cls = LectureActivity::class.java
            } else {
                extra.putInt("extra_style", 1)
                extra.putString("extra_url", UnitPackHelper.lectureUrl(unit))
                extra.putParcelable("extra_unit_record", getUnitRecord(unit.unitId))
                cls = QuizActivity::class.java
            }
            EventLogger.newClickEvent()
                    .setAction("btn_click")
                    .setTag("enter_unit_lecture")
                    .addParam("name", "enter_unit_lecture")
                    .addParam("course_id", unit.courseId)
                    .addParam("unit_id", unit.unitId)
                    .addParam("count", 1)
                    .send()
        } else if (enterType == UnitCardFragment.ENTER_QUIZ) {
            cls = QuizActivity::class.java
            extra.putBoolean(QuizActivity.EXTRA_LEGACY, true)
            extra.putParcelable("extra_unit_record", getUnitRecord(unit.unitId))
            extra.putString("extra_url", UnitPackHelper.quizUrl(unit))
            EventLogger.newClickEvent()
                    .setAction("btn_click")
                    .setTag("enter_unit_quiz")
                    .addParam("name", "enter_unit_quiz")
                    .addParam("course_id", unit.courseId)
                    .addParam("unit_id", unit.unitId)
                    .addParam("count", 1)
                    .send()
        } else if (enterType == UnitCardFragment.ENTER_WORD_LIST) {
            cls = WordListActivity::class.java
            extra.putParcelable("extra_unit", unit)
        } else {
            // Reached for any enterType other than the three card constants.
            throw IllegalStateException("enterType invalid")
        }
        val intent = Intent(this, cls)
        intent.putExtras(extra)
        startActivityForResult(intent, 0)
    }

    /**
     * Unit info is fetched again on each call, so sizes and checksums are current. The same test
     * as for the tapped unit, missing or outdated, is then applied to every unit in the course.
     */
    private fun checkDownloadUnits(current: Unit, update: Boolean) {
        // Blocks onEnterUnit until the fetch finishes. Both success and error clear it, and an
        // error shows its message.
        mEnterLocked = true
        fetchUnitInfo()
                .observeOn(Schedulers.computation())
                .map(Func1<Boolean, List<Unit>> {
                    mUnits.filter { unit ->
                        if (update) checkUnitOutdated(unit, mUnitInfoMap[unit.unitId]) else checkUnitMissed(unit)
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleSubscriber<List<Unit>>() {
                    override fun onSuccess(units: List<Unit>) {
                        mEnterLocked = false
                        queryDownload(current, units, update)
                    }

                    override fun onError(error: Throwable) {
                        mEnterLocked = false
                        Toast.makeText(this@UnitGalleryActivity, ApiServices.errorMessage(error), Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * Sizes come from mUnitInfoMap, so units without info add 0. An update offers only the tapped
     * unit, while a missing pack offers either all matching units or just the tapped one.
     */
    internal fun queryDownload(current: Unit, all: List<Unit>, update: Boolean) {
        val networkType = NetworkUtils.getNetworkType(this)

        // With no network only an alert is shown and nothing is downloaded.
        if (networkType == NetworkUtils.NETWORK_NONE) {
            AlertDialog.Builder(this)
                    .setMessage("请确认网络已连接")
                    .setPositiveButton(R.string.confirm, null)
                    .create()
                    .show()
            return
        }

        val unitDlSize = calcDlSize(current)

        val unitDlSizeText = UnitPackHelper.toMegaBytes(unitDlSize)
        val totalDlSize = calcDlSize(all)
        val totalDlSizeText = UnitPackHelper.toMegaBytes(totalDlSize)

        if (update) {
            val message = if (networkType == NetworkUtils.NETWORK_WIFI) {
                R.string.update_message_wifi
            } else {
                R.string.update_message_mobile
            }

            AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(buildDLButtonText("更新本课", unitDlSizeText), DialogInterface.OnClickListener { dialog, which ->
                        mDLTotalMegaBytes = unitDlSizeText
                        mDLingUnits = mutableListOf(current)
                        downloadUnits()
                    })
                    .setNegativeButton(R.string.cancel, DialogInterface.OnClickListener { dialog, which ->
                        mSkipUpdateUnits.add(current.unitId)
                    })
                    .create()
                    .show()

        } else {
            val message = if (networkType == NetworkUtils.NETWORK_WIFI) {
                R.string.download_message_wifi
            } else {
                R.string.download_message_mobile
            }

            AlertDialog.Builder(this)
                    .setMessage(message)
                    .setPositiveButton(buildDLButtonText("下载全部", totalDlSizeText), DialogInterface.OnClickListener { dialog, which ->
                        mDLTotalBytes = totalDlSize
                        mDLTotalMegaBytes = totalDlSizeText
                        mDLingUnits = all.toMutableList()
                        downloadUnits()
                    })
                    .setNegativeButton(buildDLButtonText("下载本课", unitDlSizeText), DialogInterface.OnClickListener { dialog, which ->
                        mDLTotalBytes = unitDlSize
                        mDLTotalMegaBytes = unitDlSizeText
                        mDLingUnits = mutableListOf(current)
                        downloadUnits()
                    })
                    .create()
                    .show()
        }
    }

    /**
     * E.g. a header plus 12.345 gives the header, a line break, then "（12.3M）".
     */
    private fun buildDLButtonText(header: String, sizeMega: Float): String {
        return header + "\n" + String.format(Locale.CHINA, "（%.1fM）", sizeMega)
    }

    /**
     * Adds the lecture and quiz pack sizes, e.g. 3000 + 500 = 3500. A unit with no known info
     * counts as 0.
     */
    private fun calcDlSize(unit: Unit): Int {
        val unitInfo = mUnitInfoMap[unit.unitId] ?: return 0

        return unitInfo.classSize + unitInfo.homeworkSize
    }

    private fun calcDlSize(units: List<Unit>): Int {
        var size = 0
        for (unit in units) {
            size += calcDlSize(unit)
        }
        return size
    }

    /**
     * Ignored while a run is live. The same call both starts a run and resumes after a failure,
     * and it needs server info for every unit in mDLingUnits.
     */
    internal fun downloadUnits() {
        if (isDownloading) return

        val dir = TeenageApp.getDownloadDir()

        val unitDownloads = mDLingUnits.map { downloadUnit(it, mUnitInfoMap[it.unitId]!!, dir.absolutePath) }

        EventLogger.newClickEvent()
                .setAction("btn_click")
                .setTag("download_course")
                .addParam("name", "download_course")
                .addParam("course_id", mCourse.id)
                .addParam("count", 1)
                .send()

        // combineLatest emits the sum of each unit's latest count once every unit has emitted. The
        // run completes when all units complete and fails on the first error, which shows the
        // resume button. It is unsubscribed when the activity is destroyed.
        mDLSubscription = Observable.combineLatest(unitDownloads, SumCombinator())
                .compose(RxLifecycle.bindUntilEvent(lifecycle(), ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<Int>() {

                    override fun onStart() {
                        mDLResume.visibility = View.GONE
                        mDLProgress.visibility = View.VISIBLE
                        mDLProgressBar.visibility = View.VISIBLE
                    }

                    override fun onCompleted() {
                        mDLProgress.visibility = View.GONE
                        mDLProgressBar.visibility = View.GONE
                        // Redraws the cards so they see the newly downloaded packs.
                        mViewPagerAdapter.refresh()
                    }

                    override fun onError(e: Throwable) {
                        Logger.e(e, "download error")
                        mDLProgress.visibility = View.GONE
                        mDLProgressBar.visibility = View.GONE
                        mDLResume.visibility = View.VISIBLE
                    }

                    override fun onNext(size: Int) {
                        updateProgress(size)
                    }
                })
    }

    /**
     * Does nothing while the total is 0, so there is no division by zero. E.g. 6.0M of 12.0M gives
     * progress 500.
     */
    internal fun updateProgress(size: Int) {
        if (mDLTotalMegaBytes > 0) {
            val text = String.format(Locale.CHINA, "正在下载 %.1f/%.1fM",
                    UnitPackHelper.toMegaBytes(size), mDLTotalMegaBytes)
            mDLProgress.text = text
            // progress bar runs from 0 to 1000
            val progress = (UnitPackHelper.toMegaBytes(size) * 1000 / mDLTotalMegaBytes).toInt()
            mDLProgressBar.progress = progress
        }
    }

    /**
     * FragmentStatePagerAdapter may destroy and recreate cards through getItem. Weak references
     * let destroyed cards be collected while refresh still reaches the live ones.
     */
    internal class Adapter(fm: FragmentManager, private val course: Course,
                          private val units: List<Unit>,
                          private val unitRecords: Map<Int, UnitRecord>) : FragmentStatePagerAdapter(fm) {

        private val fragments: SparseArray<WeakReference<UnitCardFragment>>

        init {
            this.fragments = SparseArray<WeakReference<UnitCardFragment>>()
        }

        /**
         * Entries whose card has been collected, or whose position is out of range, are skipped.
         */
        fun refresh() {
            for (i in 0..fragments.size() - 1) {
                val position = fragments.keyAt(i)
                val fragment = fragments.valueAt(i).get()

                if (fragment != null && position >= 0 && position < units.size) {
                    fragment.refreshUnit(units[position])
                    fragment.refreshState(getUnitState(position))
                }
            }
        }

        /**
         * A finished course gives every card state 1 whatever its record holds. Otherwise the card
         * uses its record's state, or STATE_UNSET when the unit has no record.
         */
        private fun getUnitState(position: Int): Int {
            if (course.state == Course.STATE_FINISHED) {
                return 1
            }

            val record = unitRecords[units[position].unitId]
            return record?.state ?: UnitRecord.STATE_UNSET
        }

        /**
         * Replaces any older reference at this position each time a card is created.
         */
        override fun getItem(position: Int): Fragment {
            val fragment = UnitCardFragment.getInstance(position, units[position], getUnitState(position))
            fragments.put(position, WeakReference<UnitCardFragment>(fragment))
            return fragment
        }

        override fun getCount(): Int {
            return units.size
        }
    }

    /**
     * Adds the latest value of each source, e.g. [300, 1200] gives 1500. The cast expects every
     * source to emit Int.
     */
    private class SumCombinator : FuncN<Int> {
        override fun call(vararg args: Any): Int {
            var sum = 0
            for (i in args.indices) {
                sum += args[i] as Int
            }
            return sum
        }
    }

    companion object {
        /**
         * Key for the Course extra when launching this activity, also used when saving state.
         */
        val EXTRA_COURSE: String = "extra_course"
        private val EXTRA_RESULT: String = "extra_result"

        /**
         * Builds up to two asset streams and sums their progress. Only after both finish does it
         * copy the server checksums onto the unit and save it through UnitSaveTask, so a failed
         * run leaves the unit still missing or outdated.
         */
        fun downloadUnit(unit: Unit, unitInfo: UnitInfo, dir: String): Observable<Int> {
            val downloads = mutableListOf<Observable<Int>>()
            Logger.d("downloadUnit " + unitInfo)
            if (unitInfo.classSize > 0) {
                downloads.add(downloadUnitAsset(unit, unit.lecturePath, dir, unitInfo.classSize, unitInfo.classPackUrl))
            }
            if (unitInfo.homeworkSize > 0) {
                downloads.add(downloadUnitAsset(unit, unit.quizPath, dir, unitInfo.homeworkSize, unitInfo.homeworkPackUrl))
            }
            return Observable.combineLatest(downloads, SumCombinator())
                    .concatWith(Observable.fromCallable(Callable<Int> {
                        unit.lectureMd5 = unitInfo.classMd5
                        unit.quizMd5 = unitInfo.homeworkMd5
                        UnitSaveTask(unitInfo, unit).call()
                    }).subscribeOn(Schedulers.computation()))
        }

        /**
         * Empty size or URL emits 0. An existing pack emits its full size so progress still counts
         * it. Otherwise the download is retried once on error, and the unzip step runs only after
         * the download completes.
         */
        fun downloadUnitAsset(unit: Unit, localPath: String?, dir: String, size: Int, urlPath: String): Observable<Int> {
            if (size <= 0 || TextUtils.isEmpty(urlPath)) {
                return Observable.just(0)
            } else if (UnitPackHelper.isPackDownloaded(unit, urlPath)) {
                Logger.d("unit url exists %s, %s", urlPath, unit)
                return Observable.just(size)
            } else {
                Logger.d("unit download start %s, %s", urlPath, unit)
                val name = UnitPackHelper.fileName(urlPath)
                // The local file is named from the URL inside the download directory.
                val file = File(dir, name).getAbsoluteFile()
                return DownloadManager
                        .getInstance()
                        .download(UnitPackHelper.fullUrl(urlPath), file)
                        .retry(1L)
                        .concatWith(unzip(file, size, unit, urlPath, localPath))
            }
        }

        /**
         * UnzipErrorLogger logs an error and passes it on, so downloadUnits' onError still shows
         * the resume button.
         */
        private fun unzip(file: File, size: Int, unit: Unit, urlPath: String, localPath: String?): Observable<Int> {
            // Yields the pack size once UnitUnzipTask returns, so progress counts a pack
            // only after extraction.
            return Observable.fromCallable(Callable<Int> {
                        UnitUnzipTask(file, unit, urlPath, size, localPath).call()
                        size
                    })
                    .subscribeOn(Schedulers.computation())
                    .doOnError(UnzipErrorLogger)
        }
    }


}
