/*
 * Creates Rebound springs from one lazily built SpringSystem that every returned spring shares.
 */
package com.cyvofen.client.teenage.helper

import com.facebook.rebound.Spring
import com.facebook.rebound.SpringSystem

object Springs {

    private val springSystem: SpringSystem by lazy { SpringSystem.create() }

    @JvmStatic
    fun create(): Spring {
        return springSystem.createSpring()
    }

}
