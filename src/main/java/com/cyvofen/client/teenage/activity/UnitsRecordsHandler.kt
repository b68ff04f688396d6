/*
 * Combines two loaded results by storing the unit list and a mutable copy of the records map on
 * the activity. The returned 0 carries no information.
 */
package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.database.model.Unit
import com.cyvofen.client.teenage.database.model.UnitRecord

import rx.functions.Func2

class UnitsRecordsHandler(private val activity: UnitGalleryActivity)
    : Func2<List<Unit>, Map<Int, UnitRecord>, Int> {
    override fun call(units: List<Unit>, records: Map<Int, UnitRecord>): Int {
        activity.mUnits = (units)
        activity.mUnitRecords = (records.toMutableMap())
        return 0
    }
}
