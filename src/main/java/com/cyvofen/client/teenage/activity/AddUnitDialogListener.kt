package com.cyvofen.client.teenage.activity

import android.content.DialogInterface

import com.cyvofen.client.teenage.database.model.Unit

class AddUnitDialogListener(private val activity: UnitGalleryActivity,
                            private val offset : Float,
                            private val unit: Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.mDLTotalMegaBytes = offset;
        // A new list holding only this unit replaces any pending selection. mDLTotalBytes is
        // left unchanged.
        activity.mDLingUnits = ArrayList(1)
        activity.mDLingUnits.add(unit)
        activity.downloadUnits()
    }
}
