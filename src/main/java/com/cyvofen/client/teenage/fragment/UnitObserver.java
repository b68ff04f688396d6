package com.cyvofen.client.teenage.fragment;

import com.cyvofen.client.teenage.database.model.Unit;

import e.cx;

/**
 * Stores the unit title. In the share dialog, the title only feeds the debug log in onClick.
 */
class UnitObserver extends cx<Unit> {
    final ShareDialogFragment dialog;

    UnitObserver(ShareDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(Unit unit) {
        dialog.unitTitle = unit.name;
    }

    @Override
    public void a(Throwable e) {
    }
}
