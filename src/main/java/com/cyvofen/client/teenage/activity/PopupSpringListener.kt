/*
 * Moves the navigator vertically to follow a spring's value on each update.
 */
package com.cyvofen.client.teenage.activity

import android.view.View
import com.cyvofen.client.teenage.R
import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring

class PopupSpringListener(private val activity: LectureActivity) : SimpleSpringListener() {

    override fun onSpringUpdate(spring: Spring) {
        val value = spring.currentValue.toFloat()
        // The offset is height × (value − 1): value 1 gives 0, and value 0 with height 200 gives
        // −200, shifting the navigator up by its full height.
        activity.findViewById<View>(R.id.navigator).translationY = (activity.findViewById<View>(R.id.navigator).height * (value - 1))
    }
}
