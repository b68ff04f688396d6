/*
 * Logs any throwable passed to it at error level with the message unzip.
 */
package com.cyvofen.client.teenage.activity

import rx.functions.Action1

import com.orhanobut.logger.Logger

object UnzipErrorLogger : Action1<Throwable> {
    override fun call(exception : Throwable?) {
        Logger.e(exception, "unzip")
    }
}
