/*
 * Shrinks each ViewPager page linearly from full size at the center to 0.87 at one page away, and
 * keeps pages further away at 0.87.
 */
package com.cyvofen.client.teenage.activity

import android.support.v4.view.ViewPager
import android.view.View

class ScaleDepthPageTransformer : ViewPager.PageTransformer {
    // 页面缩放的最小倍数
    private val minScale = 0.87f

    override fun transformPage(page: View, position: Float) {
        // 不可见的页面保持最小倍数, 越靠近中间越接近原大小
        var scale = minScale
        if (position > -1 && position < 1) {
            if (position < 0) {
                // Example: position -0.5 gives 1 + 0.13 × -0.5 = 0.935.
                scale = 1 + (1.0f - minScale) * position
            } else {
                scale = 1 - (1.0f - minScale) * position
            }
        }
        page.scaleX = scale
        page.scaleY = scale
    }
}
