/*
 * Forwards a chosen province and city pair unchanged to ProfileActivity.updateDistrict.
 */
package com.cyvofen.client.teenage.activity.login

import rx.functions.Action2

internal class CityPairCallback
constructor(private val activity: ProfileActivity)
    : Action2<String, String> {

    override fun call(province: String, city: String) {
        activity.updateDistrict(province, city)
    }
}
