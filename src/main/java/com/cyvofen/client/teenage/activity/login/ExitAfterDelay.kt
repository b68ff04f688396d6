package com.cyvofen.client.teenage.activity.login

import rx.functions.Action1

/**
 * Closes the reset screen once the delay after the success toast has passed.
 */
internal class ExitAfterDelay(private val subscriber: RegisterSubscriber) : Action1<Any> {
    override fun call(ignored: Any?) {
        subscriber.activity.finish()
    }
}
