/*
 * Feeds the province and city of a successfully resolved Location into
 * ProfileActivity.updateDistrict; a failed lookup is only logged, and the district is left as it
 * was.
 */
package com.cyvofen.client.teenage.activity.login

import com.cyvofen.client.teenage.location.Location
import com.orhanobut.logger.Logger
import rx.SingleSubscriber

internal class LocationSubscriber(private val activity: ProfileActivity) : SingleSubscriber<Location>() {

    override fun onSuccess(location: Location) {
        activity.updateDistrict(location.province, location.city)
    }

    override fun onError(error: Throwable) {
        Logger.e(error, "location")
    }
}
