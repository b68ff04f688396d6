/*
 * Takes a UserRpcClient, asks it whether a newer APK exists than the installed version code, and
 * either installs an APK that is already downloaded or starts a download. The download is retried,
 * stops when the activity's lifecycle emits a destroy event, and hands both file paths to
 * ApkDownloadCallback on the main thread. Any failure in the check is swallowed, so the caller
 * carries on either way.
 */
package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.TeenageApp
import com.cyvofen.client.teenage.common.DeviceInfo
import com.cyvofen.client.teenage.download.DownloadManager
import com.orhanobut.logger.Logger
import com.cyvofen.api.course.UserRpcClient
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func1
import java.io.File

class UpdateChecker(internal val activity: FacetActivity) : Func1<UserRpcClient, Unit> {
        override fun call(client: UserRpcClient) {
            /**
             * check apk update
             */
            val currentVersionCode = DeviceInfo.getVersionCode(activity)
            try {
                val apkInfo = client.checkApkVersion(currentVersionCode)
                // An update needs both a download URL and a strictly higher version code; an equal
                // code is ignored.
                if (apkInfo.downloadUrl != null
                        && apkInfo.versionCode > currentVersionCode) {
                    // For version code 42 this gives "teenage_42.apk", and the download is written
                    // to "teenage_42.apk.temp".
                    val apkName = "teenage_" + apkInfo.versionCode + ".apk"
                    val apkFile = File(TeenageApp.getDownloadDir(), apkName)
                    val cachedFile = File(TeenageApp.getDownloadDir(), apkName + ".temp")

                    Logger.d("check new version $apkName $apkFile")

                    // A finished APK is installed straight away and nothing is downloaded again.
                    if (apkFile.exists()) {
                        activity.installApk(apkFile)
                    } else {
                        // retry(3) allows up to three resubscriptions after the first failure, so
                        // at most four attempts in total.
                        DownloadManager.getInstance()
                                .download(apkInfo.downloadUrl, cachedFile)
                                .retry(3)
                                .takeUntil(activity.lifecycle().filter(DestroyEventFilter))
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(ApkDownloadCallback(this, apkFile, cachedFile))
                    }
                }
            } catch (ignored: Throwable) {

            }
        }

    }
