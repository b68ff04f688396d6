/*
 * Closes the lecture activity on any error; the throwable, even a null one, is ignored.
 */
package com.cyvofen.client.teenage.activity

import rx.functions.Action1

class LectureErrorHandler(private val activity: LectureActivity) : Action1<Throwable> {

    override fun call(e: Throwable?) {
        activity.finish()
    }
}
