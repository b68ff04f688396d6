package com.cyvofen.client.teenage.activity

import android.view.View
import com.cyvofen.client.teenage.database.model.WordListItem
import com.github.piasy.rxandroidaudio.PlayConfig
import java.io.File

/**
 * 单词音频播放点击回调
 */
class WordAudioClickListener(val adapter: WordListActivity.WordListAdapter,
                             val item: WordListItem) : View.OnClickListener {

    /**
     * The audio file is named by the item's audioWord inside adapter.dir; a null one throws.
     */
    override fun onClick(v: View?) {
        //TODO 路径ok吗
        adapter.player.play(PlayConfig.file(File(adapter.dir, item.audioWord!!)).build()).subscribe()
    }
}
