package com.cyvofen.client.teenage.activity.login

import com.cyvofen.client.teenage.location.Location
import com.orhanobut.logger.Logger
import e.cx

internal class LocationSubscriber(private val activity: ProfileActivity) : cx<Location>() {

    /**
     * Fills the district the same way a manual city pick does.
     */
    override fun a(location: Location) {
        activity.updateDistrict(location.province, location.city)
    }

    /**
     * Failures are only logged; the district keeps its current value.
     */
    override fun a(error: Throwable) {
        Logger.e(error, "location")
    }
}
