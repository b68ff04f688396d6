/*
 * Combining function that ignores the Long and returns the User unchanged, null included.
 */
package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.database.model.User
import rx.functions.Func2

object UserCombiner : Func2<Long, User, User> {
    override fun call(first: Long?, user: User?): User? {
        return user
    }
}
