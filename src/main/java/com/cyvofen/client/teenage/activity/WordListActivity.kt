/*
 * Shows a unit's word list from its unpacked quiz pack. onCreate restores the unit from the intent
 * or the saved state, resolves the pack directory, and parses word_list.json on an io thread. The
 * parsed list reaches WordListSubscriber on the main thread, and the lifecycle binding
 * unsubscribes once the activity is destroyed. WordListAdapter binds each item's word, accent and
 * meaning, and a row click hands the adapter and that item to WordAudioClickListener.
 */
package com.cyvofen.client.teenage.activity

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.common.FileUtils
import com.cyvofen.client.teenage.database.model.Unit
import com.cyvofen.client.teenage.database.model.WordListItem
import com.cyvofen.client.teenage.helper.CourseRequests
import com.cyvofen.client.teenage.helper.UiHelper
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.trello.rxlifecycle.RxLifecycle
import com.trello.rxlifecycle.components.RxActivity
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

/**
 * 单词表：读取单元测验包中的 word_list.json，点击单词播放其音频
 */
class WordListActivity : RxActivity() {

    private lateinit var mUnit: Unit

    /**
     * The unpacked quiz pack, which holds word_list.json and the audio files.
     */
    lateinit var dir: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_word_list)

        // pickBundle chooses between the intent and the saved bundle; onSaveInstanceState saves
        // the unit under the same key, which lets a recreated activity find it again.
        mUnit = UiHelper.pickBundle(intent, savedInstanceState).getParcelable("extra_unit")
        dir = CourseRequests.unitPath(mUnit, mUnit.quizPath)
        findViewById<View>(R.id.back).setOnClickListener { onBackPressed() }

        // subscribeOn moves the file read and parse off the main thread, and observeOn brings the
        // list back to it before the subscriber touches views.
        FileUtils.readObjectList(File(dir, "word_list.json"), WordListItem::class.java)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycle.bindActivity<List<WordListItem>>(lifecycle()).forSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WordListSubscriber(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("extra_unit", mUnit)
    }

    class WordListAdapter(private val items: List<WordListItem>, val player: RxAudioPlayer, val dir: File)
        : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                        .inflate(R.layout.view_word_list_item, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            val view = holder.itemView
            (view.findViewById(R.id.word) as TextView).text = item.word
            (view.findViewById(R.id.accent) as TextView).text = item.accent
            (view.findViewById(R.id.mean) as TextView).text = item.meanWord
            // A new listener is set on every bind, so a recycled row never plays the audio of the
            // item it showed before.
            view.setOnClickListener(WordAudioClickListener(this, item))
        }

        override fun getItemCount(): Int = items.size
    }
}
