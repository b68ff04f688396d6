package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.database.model.Unit

import rx.functions.Func1

class UnitSelectionPredicate(private val parent: UnitListFilter) : Func1<Unit, Boolean> {
    override fun call(unit: Unit): Boolean {
        // The incomplete check comes first, so the update lookup runs only for fully downloaded
        // units.
        if (parent.downloadOnly) { // 只选已下载且需要更新的单元
            val incomplete = parent.activity.checkUnitMissed(unit);
            if (!incomplete) {
                // If mUnitInfoMap holds no entry for this unitId, null is passed as the info.
                val updateNeeded = parent.activity.checkUnitOutdated(unit, parent.activity.mUnitInfoMap[unit.unitId]);
                return updateNeeded
            } else {
                return false
            }
        } else { // 只下载未下载单元
            // When downloadOnly is false, only units still incomplete are selected.
            return parent.activity.checkUnitMissed(unit);
        }
    }
}
