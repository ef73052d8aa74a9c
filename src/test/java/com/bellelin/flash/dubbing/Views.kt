package com.bellelin.flash.dubbing

import android.app.Dialog
import android.content.ClipboardManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.http.ApiClient
import com.bellelin.arch.model.bean.DubbingTaskInfoBean
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.dubbing.DubbingFragment
import com.bellelin.flash.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.util.DataSource

/** The stand-in's address, as the app's base URL gives it. */
const val BASE = "http://localhost:8686/"

/** A phone's screen, on which the export rows fit (the default test screen is smaller). */
const val PHONE = "w360dp-h780dp"

/** Clicks as a user does: after the click guard's interval, then lets the click's work run. */
fun tap(view: View) {
    // 600 ms of idle time passes before the click, because a tap sooner after the previous one
    // would be dropped by the click guard.
    idle(600)
    // performClick returns false when no listener is set, so a tap that does nothing fails here
    // rather than at a later assertion.
    check(view.performClick()) { "nothing handles a click on $view" }
    idle()
}

/** Whether the app's player is playing this URL. */
fun playing(url: String): Boolean = MyAudioManager.getInstance()?.let {
    // Playing alone is not enough: the shadow player's source must equal this URL, so another
    // track gives false, and so does a missing player.
    it.isPlaying && shadowOf(it).dataSource == DataSource.toDataSource(url)
} ?: false

/** The item view at position once the list shows it. */
fun RecyclerView.item(position: Int): View {
    // Waits until the adapter holds at least position + 1 items; the idle then lets layout bind
    // the holder that the !! below needs.
    waitUntil { (adapter?.itemCount ?: 0) > position }
    idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** Types text at the end of the field and inserts the pause marker at position from the pause dialog. */
fun EditText.typeWithPause(first: String, pause: Int, second: String, insertButton: View) {
    setText(first)
    // The cursor goes to the end so the pause marker lands after first, not at the start.
    setSelection(length())
    tap(insertButton)
    // The latest dialog is the pause dialog; pause is the index of its row to tap.
    tap(latestDialog().requireViewById<RecyclerView>(R.id.rv_dialog).item(pause))
    // Appended rather than set, so the inserted marker stays.
    text.append(second)
}

fun latestDialog(): Dialog = ShadowDialog.getLatestDialog()

/** A shown text in the view tree. */
fun View.hasText(text: String): Boolean = when (this) {
    is TextView -> this.text.toString() == text
    is ViewGroup -> (0 until childCount).any { getChildAt(it).hasText(text) }
    else -> false
}

/** The signed-in user's dubbings as the stand-in recorded them, newest first. */
fun dubbings(): List<DubbingTaskInfoBean> = runBlocking { ApiClient.apiService.queryUserAllDubbingTask(1).data.data }

/** Starts the main screen and opens the dubbing tab once its first dubber has loaded. */
fun openDubbingTab(): Pair<MainActivity, DubbingFragment> {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.requireViewById<BottomNavigationView>(R.id.nav_main).selectedItemId = R.id.navigation_dubber
    waitUntil { main.supportFragmentManager.fragments.any { it is DubbingFragment } }
    val tab = main.supportFragmentManager.fragments.filterIsInstance<DubbingFragment>().single()
    // Waits for the dubber list to fill so callers can act on the first dubber straight away.
    waitUntil { tab.emotionAdapter.itemCount > 0 }
    return main to tab
}

/**
 * Null when nothing has been copied; only the first clip item's text is read.
 */
fun clip(): String? = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)!!
    .primaryClip?.getItemAt(0)?.text?.toString()
