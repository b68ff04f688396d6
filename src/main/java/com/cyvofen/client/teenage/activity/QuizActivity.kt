/*
 * Hosts a quiz page in a WebViewFragment and answers calls from it: finishing a quiz, uploading
 * records, playing sounds and leaving. onQuizFinish stores the finish state that home() later
 * reads to choose the result and exit path. Launch parameters and that state are saved and
 * restored under the same bundle keys. Every Rx chain here is bound to the activity lifecycle.
 */
package com.cyvofen.client.teenage.activity

import android.app.Fragment
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.stats.EventLogger
import com.cyvofen.client.teenage.database.model.UnitRecord
import com.cyvofen.client.teenage.fragment.WebViewFragment
import com.cyvofen.client.teenage.helper.AudioHelper
import com.cyvofen.client.teenage.helper.UiHelper
import com.cyvofen.client.teenage.helper.UnitRecordHelper
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.RxActivity
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import java.io.File

class QuizActivity : RxActivity() {

    /**
     * Stays null when the launch bundle has no record; then home() simply finishes.
     */
    var unitRecord: UnitRecord? = null

    private var mRuntimeData: String? = null

    private var mUrl: String? = null

    private var mStyle: Int = 0

    private var mLegacy: Boolean = false

    /**
     * Holds QUIZ_RUNNING, QUIZ_FAILED or QUIZ_PASSED, and is set only by onQuizFinish after
     * creation.
     */
    private var mQuizFinishState: Int = 0

    private var mFragment: Fragment? = null

    /**
     * Kept so punchCard can tell whether an earlier upload is still running.
     */
    private var mPunchSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quiz)
        volumeControlStream = AudioManager.STREAM_MUSIC

        // The keys read here match the ones written in onSaveInstanceState, so a recreated
        // activity gets the same values back.
        val params = UiHelper.pickBundle(this.intent, savedInstanceState)
        mRuntimeData = params.getString("extra_runtime_data")
        unitRecord = params.getParcelable("extra_unit_record")
        mUrl = params.getString("extra_url")
        mStyle = params.getInt("extra_style")
        mLegacy = params.getBoolean(EXTRA_LEGACY, false)

        // Falls back to QUIZ_RUNNING when no state was saved, as on a fresh launch.
        mQuizFinishState = params.getInt(EXTRA_QUIZ_FINISH_STATE, QUIZ_RUNNING)
        mFragment = WebViewFragment.newInstanceWithData(mUrl, mStyle, mRuntimeData)
        fragmentManager
                .beginTransaction()
                .add(R.id.place_holder, mFragment)
                .commit()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("extra_runtime_data", mRuntimeData)
        outState.putParcelable("extra_unit_record", unitRecord)
        outState.putString("extra_url", mUrl)
        outState.putInt("extra_style", mStyle)
        outState.putInt(EXTRA_QUIZ_FINISH_STATE, mQuizFinishState)
        outState.putBoolean(EXTRA_LEGACY, mLegacy)
    }

    /**
     * A WebViewFragment gets the first chance to consume back, for example for page navigation;
     * only when it declines does home() run. With no fragment at all, the activity just finishes.
     */
    override fun onBackPressed() {
        mFragment?.run {
            if (this is WebViewFragment) {
                if (!handleBackPressed()) {
                    home()
                }
            } else {
                home()
            }
        } ?: run {
            this.finish()
        }
    }

    /**
     * 无论何时back，都会被要求退出当前fragment
     */
    fun home() {
        // A missing record skips every check and finishes with no result.
        unitRecord?.run {
            when(mQuizFinishState) {
                // Returns the updated record with result code QUIZ_PASSED (1), so the caller can
                // read the learned state.
                QUIZ_PASSED -> {
                    this@QuizActivity.setResult(QUIZ_PASSED, Intent().putExtra("extra_unit_record", this))
                    this@QuizActivity.finish()
                }
                QUIZ_RUNNING -> {
                    // A unit with state 1 (already learned, as onQuizFinish sets it) or style 1
                    // exits at once; any other case asks the user first because progress would be
                    // lost.
                    if (this.state == 1 || this@QuizActivity.mStyle == 1) {
                        this@QuizActivity.finish()
                    } else {
                        val builder = AlertDialog.Builder(this@QuizActivity)
                                .setMessage("退出将丢失学习进度，确认退出吗？")
                                .setPositiveButton(R.string.confirm, ExitDialogListener(this@QuizActivity))
                                .setNegativeButton(R.string.cancel, null)
                        builder.create().show()
                    }
                }
                else -> {
                    this@QuizActivity.finish()
                }
            }
        } ?: run {
            this@QuizActivity.finish()
        }
    }

    fun onAddCourse() {
        // Result code 2 with no data tells the caller to add a course, a code separate from
        // QUIZ_PASSED.
        setResult(2, null)
        finish()
    }

    /**
     * 上传已标记的学习记录，上一次上传未结束时跳过
     */
    fun punchCard() {
        // A null subscription counts as finished, so the first call always starts an upload; later
        // calls start one only after the previous one ends or is unsubscribed.
        if (mPunchSubscription?.isUnsubscribed ?: true) {
            mPunchSubscription = UnitRecordHelper.uploadFlaggedRecords()
                    .compose(RxLifecycle.bindActivity<Int>(lifecycle()).forSingle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PunchCardCallback(this))
        }
    }

    fun onQuizFinish(state: Int) {
        mQuizFinishState = state
        // The property is copied to a local so the null check smart-casts; the passed branch below
        // does the same.
        val currentRecord = unitRecord
        if (currentRecord != null && state == QUIZ_FAILED) {
            EventLogger.newClickEvent()
                    .setAction("btn_click")
                    .setTag("grammar_quiz_failed")
                    .addParam("name", "grammar_quiz_failed")
                    .addParam("course_id", currentRecord.courseId)
                    .addParam("unit_id", currentRecord.unitId)
                    .send()

        }

        val record = unitRecord
        if (record != null && state == QUIZ_PASSED) {
            // Marks the unit learned; home() then finishes without the exit dialog.
            record.state = 1
            record.addFlag(UnitRecord.FLAG_LEARNED)

            // Blocks the calling thread until the record is stored, so the upload that follows can
            // see the new flag.
            UnitRecordHelper.commitUnitRecord(record).toBlocking().value()

            UnitRecordHelper.uploadFlaggedRecordsAsync()
        }
    }

    fun playAudioFiles(fileNames: String) {
        // For example "a.mp3;b.mp3" becomes ["a.mp3", "b.mp3"].
        val files = TextUtils.split(fileNames, ";")
        // Throws if no URL was passed at launch.
        val targetUrl = mUrl!!
        if (targetUrl.startsWith("file://")) {
            val prefixLength = "file://".length
            val baseDir = File(targetUrl.substring(prefixLength)).parentFile
            AudioHelper.playAudioFiles(baseDir, *files)
                    .compose(RxLifecycle.bindActivity(lifecycle()))
                    .subscribe(AudioFilesCallback())
        }
    }

    fun playAudioRes(soundName: String?) {
        soundName?.run {
            // Unknown names emit true right away, so AnswerSoundCallback still runs even though
            // nothing plays.
            val sound = when(this) {
                "right" -> AudioHelper.playAudioRes(this@QuizActivity, R.raw.answer_right)
                "error" -> AudioHelper.playAudioRes(this@QuizActivity, R.raw.answer_error)
                else -> Observable.just(true)
            }
            sound.compose(RxLifecycle.bindActivity(lifecycle()))
                 .subscribe(AnswerSoundCallback())
        }
    }

    companion object {

        val EXTRA_LEGACY = "extra_legacy"

        /**
         * Private: this key only round-trips the finish state through saved instance state.
         */
        private val EXTRA_QUIZ_FINISH_STATE = "extra_quiz_finished"

        /**
         * These codes are the values of mQuizFinishState; QUIZ_PASSED also serves as the activity
         * result code.
         */
        val QUIZ_RUNNING = -1

        val QUIZ_FAILED = 0

        val QUIZ_PASSED = 1

    }

}
