/*
 * When run, smoothly scrolls the activity's pager to gotoPosition.
 */
package com.cyvofen.client.teenage.activity

class PagerScrollRunnable(private val activity: UnitGalleryActivity,
                          private val gotoPosition: Int) : Runnable {
    override fun run() {
        activity.mViewPager.setCurrentItem(gotoPosition, true)
    }
}
