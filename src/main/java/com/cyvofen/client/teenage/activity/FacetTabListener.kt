/*
 * Switches the content area of FacetActivity when a tab is selected, replacing whatever sits in
 * place_holder with a freshly built fragment for that tab's position. Unselect and reselect are
 * ignored, so tapping the current tab again does not rebuild its fragment.
 */
package com.cyvofen.client.teenage.activity

import android.app.Fragment
import android.support.design.widget.TabLayout
import com.cyvofen.client.teenage.R
import com.cyvofen.client.teenage.fragment.ChallengeTabFragment
import com.cyvofen.client.teenage.fragment.LearnTabFragment
import com.cyvofen.client.teenage.fragment.ProfileTabFragment

/**
 * Facet tab切换响应
 */
class FacetTabListener(private val activity: FacetActivity) : TabLayout.OnTabSelectedListener {

    /**
     * Only positions 0, 1 and 2 are handled; any other tab position throws, so adding a tab needs a
     * case here.
     */
    private fun getFragment(position: Int): Fragment {
        if (position == 0) {
            return LearnTabFragment()
        } else if (position == 1) {
            return ChallengeTabFragment()
        } else if (position == 2) {
            return ProfileTabFragment()
        } else {
            throw IllegalStateException("tab position error $position")
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        val manager = activity.fragmentManager
        val fragment = getFragment(tab.position)

        // commit only schedules the replace on the main thread; the new fragment is not attached
        // until the fragment manager runs its pending transactions.
        manager.beginTransaction()
                .replace(R.id.place_holder, fragment)
                .commit()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
