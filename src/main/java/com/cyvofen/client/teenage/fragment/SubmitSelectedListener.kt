/*
 * Collects every course whose position is marked true in the adapter's sparse selection map, using
 * keyAt as the index into courses. It asks the adapter to delete their cache, or shows a toast
 * when nothing is selected.
 */
package com.cyvofen.client.teenage.fragment

import android.view.View
import android.widget.Toast
import com.cyvofen.client.teenage.database.model.Course

class SubmitSelectedListener(private val adapter: ProfileTabFragment.Adapter) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selected = mutableListOf<Course>()
        for (i in 0 until adapter.selectedItems.size()) {
            if (adapter.selectedItems.valueAt(i)) {
                selected.add(adapter.courses[adapter.selectedItems.keyAt(i)])
            }
        }
        if (selected.isNotEmpty()) {
            adapter.deleteCache(selected)
        } else {
            Toast.makeText(adapter.fragment.activity, "没有选择任何课程", Toast.LENGTH_SHORT).show()
        }
    }
}
