/*
 * Rejects every activity event; on DESTROY it throws InterruptedException instead, so a stream
 * using it ends with an error.
 */
package com.cyvofen.client.teenage.activity

import com.trello.rxlifecycle.ActivityEvent
import rx.functions.Func1

object DestroyEventFilter : Func1<ActivityEvent, Boolean> {

    override fun call(activityEvent: ActivityEvent?): Boolean {
        if (activityEvent == ActivityEvent.DESTROY) {
            throw InterruptedException("canceled by lifecycle")
        }
        return false
    }
}
