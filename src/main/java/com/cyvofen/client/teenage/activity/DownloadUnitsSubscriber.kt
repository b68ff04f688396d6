package com.cyvofen.client.teenage.activity

import android.view.View
import android.widget.Toast

import rx.Subscriber

import com.orhanobut.logger.Logger

class DownloadUnitsSubscriber(private val activity: UnitGalleryActivity) : Subscriber<Int>() {
    private var lastProgress: Int = 0

    override fun onNext(progress: Int) {
        updateProgress(progress)
    }

    override fun onStart() {
        activity.mDLResume.visibility = View.GONE
        activity.mDLProgress.visibility = View.VISIBLE
        activity.mDLProgressBar.visibility = View.VISIBLE
        // A max of 1000 means progress values are in per-mille, not percent.
        activity.mDLProgressBar.max = (1000)
        activity.mDLProgress.isEnabled = false
        activity.updateProgress(0)
    }

    override fun onCompleted() {
        // The reset runs only once progress reaches mDLTotalBytes. With no onNext, lastProgress
        // is 0, so it runs only when mDLTotalBytes is also 0.
        if (lastProgress >= activity.mDLTotalBytes) {
            Logger.v("units download onCompleted %d %d", lastProgress, activity.mDLTotalBytes);
            val summary = "下载完成"
            Toast.makeText(activity, summary, Toast.LENGTH_LONG).show()
            activity.mDLTotalBytes = 0
            activity.mDLTotalMegaBytes = 0f
            activity.mDLingUnits.clear()
            activity.mDLResume.visibility = View.GONE
            activity.mDLProgress.visibility = View.GONE
            activity.mDLProgressBar.visibility = View.GONE
            activity.mViewPagerAdapter.notifyDataSetChanged()
        }
    }

    override fun onError(e: Throwable) {
        val summary = "下载中断\n请确认网络状态"
        Toast.makeText(activity, summary, Toast.LENGTH_LONG).show()
        // mDLingUnits is kept so a resume can reuse the same list. The progress bar stays
        // visible.
        activity.mDLResume.visibility = View.VISIBLE
        activity.mDLProgress.visibility = View.GONE
    }

    private fun updateProgress(progress: Int) {
        lastProgress = progress
        activity.updateProgress((progress));
    }
}
