/*
 * Receives the single result of a unit-list check and clears the activity's mEnterLocked flag on
 * both success and error, so that another check can start.
 */
package com.cyvofen.client.teenage.activity

import android.widget.Toast

import com.cyvofen.client.teenage.database.model.Unit

import rx.SingleSubscriber

class CheckDownloadUnitsSubscriber(private val activity: UnitGalleryActivity,
                                   private val unit : Unit, private val forceDownload : Boolean)
    : SingleSubscriber<List<Unit>>() {
    override fun onSuccess(result: List<Unit>) {
        activity.mEnterLocked = false
        // The fetched list, the chosen unit and forceDownload are passed on unchanged, and
        // queryDownload decides what to do with them.
        activity.queryDownload(unit, result, forceDownload)
    }

    override fun onError(e: Throwable) {
        activity.mEnterLocked = false
        Toast.makeText(activity,
                "网络不畅，请稍后重试", Toast.LENGTH_SHORT).show()
    }
}
