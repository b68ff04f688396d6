/*
 * On success, this sets the recycler view's adapter to a WordListAdapter built from the word list,
 * the RxAudioPlayer instance and the activity's dir. On failure it only logs the error and leaves
 * the recycler view unchanged.
 */
package com.cyvofen.client.teenage.activity

import android.support.v7.widget.RecyclerView
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.database.model.WordListItem
import com.github.piasy.rxandroidaudio.RxAudioPlayer
import com.orhanobut.logger.Logger
import rx.SingleSubscriber

class WordListSubscriber(val activity: WordListActivity) : SingleSubscriber<List<WordListItem>>() {

    override fun onSuccess(value: List<WordListItem>) {
        val player = RxAudioPlayer.getInstance()
        val recyclerView = activity.findViewById(R.id.recycler_view) as RecyclerView
        recyclerView.adapter = WordListActivity.WordListAdapter(value, player, activity.dir)
    }

    override fun onError(error: Throwable) {
        Logger.e(error, "WordList")
    }
}
