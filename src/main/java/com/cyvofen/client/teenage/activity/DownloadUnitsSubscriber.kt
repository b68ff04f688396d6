package com.cyvofen.client.teenage.activity

import android.view.View
import android.widget.Toast

import rx.Subscriber

class DownloadUnitsSubscriber(private val activity: UnitGalleryActivity) : Subscriber<Int>() {
    private var lastProgress: Int = 0

    override fun onNext(progress: Int) {
        updateProgress(progress)
    }

    override fun onStart() {
        activity.dlResume.visibility = View.GONE
        activity.dlProgress.visibility = View.VISIBLE
        activity.dlProgressBar.visibility = View.VISIBLE
        // A max of 1000 means progress values are in per-mille, not percent.
        activity.dlProgressBar.max = (1000)
        activity.dlProgress.isEnabled = false
        activity.updateProgressOf(0)
    }

    override fun onCompleted() {
        // The reset runs only once progress reaches skipUpdateUnits. With no onNext, lastProgress
        // is 0, so it runs only when skipUpdateUnits is also 0.
        if (lastProgress >= activity.skipUpdateUnits) {
            com.f.a.f.d("units download onCompleted %d %d", lastProgress, activity.skipUpdateUnits);
            val summary = "下载完成"
            Toast.makeText(activity, summary, Toast.LENGTH_LONG).show()
            activity.skipUpdateUnits = 0
            activity.dlTotalMegaBytes = 0f
            activity.downloadUnits.clear()
            activity.dlResume.visibility = View.GONE
            activity.dlProgress.visibility = View.GONE
            activity.dlProgressBar.visibility = View.GONE
            activity.viewPagerAdapter.d()
        }
    }

    override fun onError(e: Throwable) {
        val summary = "下载中断\n请确认网络状态"
        Toast.makeText(activity, summary, Toast.LENGTH_LONG).show()
        // downloadUnits is kept so a resume can reuse the same list. The progress bar stays
        // visible.
        activity.dlResume.visibility = View.VISIBLE
        activity.dlProgress.visibility = View.GONE
    }

    private fun updateProgress(progress: Int) {
        lastProgress = progress
        activity.updateProgressOf((progress));
    }
}
