package com.cyvofen.client.teenage.common

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics

object DensityUtil {

    /**
     * dp 转为像素，四舍五入
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int {
        // For example, 3 dp at density 1.5 is 4.5, plus 0.5 gives 5.0, which truncates to 5 px.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Screen width and height in pixels.
     */
    @JvmStatic
    fun getScreenSize(activity: Activity): Pair<Int, Int> {
        val metrics = DisplayMetrics()
        // getMetrics fills the fresh DisplayMetrics with the default display's size.
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return Pair(metrics.widthPixels, metrics.heightPixels)
    }
}
