package com.cyvofen.client.teenage.activity

import rx.functions.Action1

/**
 * Stateless singleton shared by every subscription. Errors, possibly null, go out tagged "unzip".
 */
object UnzipErrorLogger : Action1<Throwable> {
    override fun call(exception : Throwable?) {
        com.f.a.f.a(exception, "unzip")
    }
}
