package com.bellelin.flash.dubbers

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.flash.idle
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The row view at position, scrolled into the list's window and laid out. */
fun RecyclerView.row(position: Int): View {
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

/** Lets the app's MediaPlayer play the url (Robolectric knows no media of its own). */
fun playable(url: String) = ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(3000, 0))
