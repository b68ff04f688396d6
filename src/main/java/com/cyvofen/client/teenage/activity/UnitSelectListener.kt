package com.cyvofen.client.teenage.activity

import android.content.DialogInterface
import com.cyvofen.client.teenage.database.model.Unit

class UnitSelectListener(private val activity: UnitGalleryActivity,
                         private val position: Int,
                         private val weight: Float,
                         private val unit: Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // 确认下载，直接下载
        activity.mDLTotalBytes = position
        activity.mDLTotalMegaBytes = weight
        // Cleared first so only this confirmed unit is passed to downloadUnits, dropping
        // anything queued earlier.
        activity.mDLingUnits.clear()
        activity.mDLingUnits.add(unit)

        activity.downloadUnits()
    }
}
