/*
 * Receives the finished-course count for a punch-card ShareDialogFragment on the main thread. It
 * shows the count with the suffix 课 and stores it for the share URL. Errors are ignored.
 */
package com.cyvofen.client.teenage.fragment;

import rx.SingleSubscriber;

class CourseCountSubscriber extends SingleSubscriber<Integer> {
    final ShareDialogFragment dialog;

    CourseCountSubscriber(ShareDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Integer integer) {
        dialog.finishedCoursesView.setText(dialog.formatCount(integer, "课"));
        dialog.finishedCourses = integer;
    }

    @Override
    public void onError(Throwable e) {
    }
}
