package com.cyvofen.client.teenage.widget

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * Keeps the given spacing, in pixels, around every item. Only the first item gets it on top too,
 * so neighbouring items are one spacing apart.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val top = if (parent.getChildAdapterPosition(view) == 0) spacing else 0
        outRect.set(spacing, top, spacing, spacing)
    }
}
