/*
 * Receives the persistent-day count for a punch-card ShareDialogFragment on the main thread. It
 * shows the count with the suffix 天 and keeps it for building the punch-card URL. Errors are
 * ignored.
 */
package com.cyvofen.client.teenage.fragment;

import rx.SingleSubscriber;

class PersistentDaysSubscriber extends SingleSubscriber<Integer> {
    final ShareDialogFragment dialog;

    PersistentDaysSubscriber(ShareDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Integer integer) {
        dialog.persistentDaysView.setText(dialog.formatCount(integer, "天"));
        dialog.persistentDays = integer;
    }

    @Override
    public void onError(Throwable e) {
    }
}
