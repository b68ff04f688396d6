package com.cyvofen.client.teenage.activity.login

import e.d.d_2

internal class CityPairCallback
constructor(private val activity: ProfileActivity)
    : d_2<String, String> {

    /**
     * Passes the picked province and city to updateDistrict unchanged.
     */
    override fun a(province: String, city: String) {
        activity.updateDistrict(province, city)
    }
}
