/*
 * Handles a user-info sync result: true puts a new LearnTabFragment into place_holder, false
 * leaves the screen as it is, a null value throws, and errors are ignored.
 */
package com.cyvofen.client.teenage.activity

import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.fragment.LearnTabFragment
import rx.SingleSubscriber

class UserInfoSyncSubscriber(private val activity: FacetActivity) : SingleSubscriber<Boolean>() {

    override fun onSuccess(value: Boolean?) {
        if (value!!) {
            activity.fragmentManager.beginTransaction().
                    replace(R.id.place_holder, LearnTabFragment()).commit()
        }
    }

    override fun onError(error: Throwable) {
        // do nothing
    }
}
