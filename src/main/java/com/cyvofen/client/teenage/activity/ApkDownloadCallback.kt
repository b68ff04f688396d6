package com.cyvofen.client.teenage.activity

import com.orhanobut.logger.Logger
import rx.Subscriber
import java.io.File

/**
 * Installs the new apk once its download completes; the partial file only gets the apk name then.
 */
internal class ApkDownloadCallback(private val checker: UpdateChecker,
                                   private val apkFile: File,
                                   private val cachedFile: File) : Subscriber<Int>() {

    override fun onNext(bytes: Int?) {
    }

    override fun onCompleted() {
        if (cachedFile.renameTo(apkFile)) {
            checker.activity.installApk(apkFile)
        }
    }

    override fun onError(e: Throwable) {
        Logger.e(e, "apk download")
    }
}
