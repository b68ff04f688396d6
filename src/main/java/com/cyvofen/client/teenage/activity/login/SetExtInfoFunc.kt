/*
 * Saves a UserExtInfo remotely through the given client, then updates local user info and blocks
 * until that finishes, returning 0 on success. Any failure is logged and rethrown via
 * Exceptions.propagate so it reaches the stream's onError.
 */
package com.cyvofen.client.teenage.activity.login

import com.cyvofen.client.teenage.helper.UserHelper
import com.cyvofen.api.course.UserRpcClient
import com.cyvofen.api.course.UserExtInfo
import com.orhanobut.logger.Logger
import rx.exceptions.Exceptions
import rx.functions.Func1

class SetExtInfoFunc(private val extInfo: UserExtInfo) : Func1<UserRpcClient, Int> {
    override fun call(client: UserRpcClient): Int {
        return setExtInfo(client)
    }

    fun setExtInfo(client: UserRpcClient): Int {
        try {
            Logger.d("set_ext_info " + extInfo)
            client.saveUserExtInfo(extInfo)
            UserHelper.updateUserInfo(extInfo).toBlocking().value()
            return 0
        } catch (throwable: Throwable) {
            Logger.e(throwable, "set_ext_info")
            throw Exceptions.propagate(throwable)
        }
    }
}
