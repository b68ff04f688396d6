/*
 * Dialog handler that resumes a download: it restores the saved progress count and size, refills
 * the activity's existing mDLingUnits list with the given units, then calls downloadUnits.
 */
package com.cyvofen.client.teenage.activity

import android.content.DialogInterface

import com.cyvofen.client.teenage.database.model.Unit

class RestoreUnitsDialogListener(private val activity: UnitGalleryActivity,
                                 private val index: Int,
                                 private val offset: Float,
                                 private val units: List<Unit>)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // index becomes mDLTotalBytes, the target that DownloadUnitsSubscriber compares final
        // progress against.
        activity.mDLTotalBytes = (index)
        activity.mDLTotalMegaBytes = (offset)
        activity.mDLingUnits.clear()
        activity.mDLingUnits.addAll(units)
        activity.downloadUnits()
    }
}
