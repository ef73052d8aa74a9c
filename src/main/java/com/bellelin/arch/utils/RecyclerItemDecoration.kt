package com.bellelin.arch.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around list items, given in dp. type 0 (list): every item gets left/top/right/bottom;
 * type 3 (grid of spanCount columns): the same, except that only the first row gets top.
 */
class RecyclerItemDecoration(
    private val type: Int,
    context: Context,
    private val spanCount: Int,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) : RecyclerView.ItemDecoration() {

    /**
     * Converted once, with rounding. For example, 3 dp at density 2.625 gives 8 px.
     */
    private val left = ScreenUtils.dip2px(context, left.toFloat())
    private val top = ScreenUtils.dip2px(context, top.toFloat())
    private val right = ScreenUtils.dip2px(context, right.toFloat())
    private val bottom = ScreenUtils.dip2px(context, bottom.toFloat())

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view being removed reports NO_POSITION (-1). In a grid that counts as a later row and
        // gets no top.
        val position = parent.getChildAdapterPosition(view)
        val firstRow = position in 0 until spanCount
        // Every type other than 3 behaves as a list, with top on every item.
        outRect.set(left, if (type == TYPE_GRID && !firstRow) 0 else top, right, bottom)
    }

    private companion object {
        const val TYPE_GRID = 3
    }
}
