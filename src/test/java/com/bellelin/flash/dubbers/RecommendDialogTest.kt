/*
 * Checks the recommended-dubber dialog MainActivity shows on start. For a signed-in non-member it
 * lists dubbers, plays a demo, opens the full list, and starts the editor with the chosen dubber;
 * a guest tapping a dubber is sent to login with the dialog still open; members get no dialog.
 * start waits for a dialog that holds rv_dialog_recommend, since other dialogs may be the latest
 * one. The chosen dubber reaches DubbingEditActivity over LiveEventBus's editDubbingContent
 * channel, so the test observes that channel instead of reading the started intent.
 */
package com.bellelin.flash.dubbers

import android.app.Dialog
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.adapter.DialogRecommendDubberAdapter
import com.bellelin.flash.idle
import com.bellelin.flash.playSounds
import com.bellelin.flash.signIn
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.ai.DubberActivity
import com.bellelin.flash.ui.ai.DubbingEditActivity
import com.bellelin.flash.ui.login.LoginActivity
import com.bellelin.flash.waitUntil
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.util.DataSource

/** The dubbers recommended on start to users who are not members. */
@RunWith(RobolectricTestRunner::class)
class RecommendDialogTest {
    @get:Rule
    val api = ApiServerRule()

    private fun start(): Pair<MainActivity, Dialog> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Only a dialog containing the recommendation list counts; any other latest dialog keeps
        // the wait going.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_dialog_recommend) != null }
        return main to ShadowDialog.getLatestDialog()
    }

    private fun Dialog.dubbers() = findViewById<RecyclerView>(R.id.rv_dialog_recommend)

    @Test
    fun listenToARecommendedDubberAndDubWithIt() {
        signIn()
        val (main, dialog) = start()
        val adapter = dialog.dubbers().adapter as DialogRecommendDubberAdapter
        assertEquals(listOf("晓晴", "子墨"), adapter.list!!.map { it.name })
        val first = adapter.list!![0]
        playSounds()
        // The confirm button plays the first recommended dubber's demo audio.
        dialog.findViewById<View>(R.id.tv_dialog_confirm).performClick()
        idle(100)
        assertEquals(DataSource.toDataSource(first.demoAudio), shadowOf(MyAudioManager.getInstance()!!).dataSource)
        assertTrue(MyAudioManager.getInstance()!!.isPlaying)

        // The all button opens DubberActivity and leaves the dialog's rows usable for the next
        // step.
        dialog.findViewById<View>(R.id.tv_dialog_all).performClick()
        assertEquals(DubberActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        var content: DubbingContentBean? = null
        // Observed before the tap so the content sent for the editor is captured; it arrives
        // asynchronously, hence the later wait.
        LiveEventBus.get<DubbingContentBean>("editDubbingContent").observeForever { content = it }
        dialog.dubbers().row(1).performClick()
        assertEquals(DubbingEditActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Picking a row dismisses the dialog and sends that row's dubber, 102 for row 1.
        assertFalse(dialog.isShowing)
        waitUntil { content != null }
        assertEquals(102, content!!.dubberId)
    }

    @Test
    fun aGuestIsSentToLogin() {
        // No signIn: guests are shown the dialog too.
        val (main, dialog) = start()
        dialog.dubbers().row(0).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The dialog stays open behind the login screen.
        assertTrue(dialog.isShowing)
    }

    @Test
    fun membersGetNoRecommendation() {
        signIn(vip = true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waits for the dubbing tab to load, then 500 ms more, so a dialog that was going to
        // appear would have by the check.
        waitUntil { (main.fragmentList[1].view?.texts() ?: emptyList()).contains("晓晴") }
        idle(500)
        assertNull(ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_dialog_recommend))
    }
}
