package com.cyvofen.client.teenage.fragment;

import e.cx;

/**
 * Shows the finished-course count and keeps it for the share URL and content.
 */
class CourseCountObserver extends cx<Integer> {
    final ShareDialogFragment dialog;

    CourseCountObserver(ShareDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void a(Integer integer) {
        // For 5 this shows "5课", with the suffix styled by formatCount.
        dialog.finishedCoursesView.setText(dialog.formatCount(integer, "课"));
        dialog.finishedCourses = integer;
    }

    @Override
    public void a(Throwable e) {
    }
}
