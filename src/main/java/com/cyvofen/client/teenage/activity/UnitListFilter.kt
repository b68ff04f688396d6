package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.database.model.Unit

import rx.Observable
import rx.functions.Func1

/**
 * Filter out selected units for downloading.
 *
 * @param downloadOnly option whether request updating units be included.
 *
 */
class UnitListFilter(
        val activity: UnitGalleryActivity,
        val downloadOnly : Boolean
) : Func1<Boolean, List<Unit>> {
    /**
     * The isFixedOnly argument is ignored. Only downloadOnly, fixed at construction, decides which
     * units are kept.
     */
    override fun call(isFixedOnly: Boolean?): List<Unit> {
        return Observable.from(activity.mUnits).filter(UnitSelectionPredicate(this))
                .toList()
                .toSingle()
                .toBlocking()
                .value()
    }
}
