/*
 * Accepts a unit only when the record returned by getUnitRecord has a state of exactly 1.
 */
package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.database.model.Unit

import rx.functions.Func1

class UnitMasteredPredicate(private val activity: UnitGalleryActivity) : Func1<Unit, Boolean> {
    override fun call(unit: Unit): Boolean {
        val record = activity.getUnitRecord(unit.unitId)
        return record.state == 1
    }
}
