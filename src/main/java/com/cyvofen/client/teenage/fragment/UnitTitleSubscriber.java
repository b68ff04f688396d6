/*
 * Stores the loaded unit's name in the dialog's unitTitle field. Errors leave the title unset.
 */
package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.database.model.Unit;

import rx.SingleSubscriber;

class UnitTitleSubscriber extends SingleSubscriber<Unit> {
    final ShareDialogFragment dialog;

    UnitTitleSubscriber(ShareDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Unit unit) {
        dialog.unitTitle = unit.name;
    }

    @Override
    public void onError(Throwable e) {
    }
}
