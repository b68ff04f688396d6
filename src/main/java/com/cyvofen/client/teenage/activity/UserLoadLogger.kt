/*
 * Pass-through map step that logs each loaded user and, for a non-null one, starts a user-info
 * sync whose result and errors are both discarded.
 */
package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.database.model.User
import com.cyvofen.client.teenage.helper.ServiceHelper
import com.orhanobut.logger.Logger
import rx.functions.Func1

/**
 * 用户载入或者更新
 */
object UserLoadLogger : Func1<User, User> {

    override fun call(user: User?): User? {
        Logger.d("loading user %s", user)
        if (user != null) {
            ServiceHelper.syncUserInfo().subscribe({}, {})
        }
        return user
    }
}
