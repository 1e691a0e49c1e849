package com.lanvavik.talkinganimal.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even spacing (px) between the cells of a grid with spanCount columns; with includeEdge the
 * outer edges get the same spacing. The optional edge values (px, -1 = not set) replace the
 * spacing on the grid's outer side: top of the first row, bottom of the last row, left of the
 * first column, right of the last column.
 */
class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeEdge: Boolean,
    private val topEdge: Int = -1,
    private val leftEdge: Int = -1,
    private val rightEdge: Int = -1,
    private val bottomEdge: Int = -1
) : RecyclerView.ItemDecoration() {

    constructor(spanCount: Int, spacing: Int, topEdge: Int, bottomEdge: Int, includeEdge: Boolean) :
            this(spanCount, spacing, includeEdge, topEdge, -1, -1, bottomEdge)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
        val itemCount = parent.adapter?.itemCount ?: 0
        if (topEdge >= 0 && position < spanCount) outRect.top = topEdge
        if (bottomEdge >= 0 && position / spanCount == (itemCount - 1) / spanCount) outRect.bottom = bottomEdge
        if (leftEdge >= 0 && column == 0) outRect.left = leftEdge
        if (rightEdge >= 0 && column == spanCount - 1) outRect.right = rightEdge
    }
}
