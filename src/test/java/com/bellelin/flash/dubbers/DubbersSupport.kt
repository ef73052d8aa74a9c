package com.bellelin.flash.dubbers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.flash.idle

/** The row view at position, scrolled into the list's window and laid out. */
fun RecyclerView.row(position: Int): View {
    // Only rows inside the window have view holders. Without the scroll and the idle for layout,
    // the !! below throws for far positions.
    scrollToPosition(position)
    idle(50)
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Every text shown under this view. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
