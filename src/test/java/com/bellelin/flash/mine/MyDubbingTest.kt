/*
 * Checks the dubbing history screen, MyDubbingActivity, against records made through ApiClient by
 * dub(), which creates, submits and queries a task and returns its mp3 url. One test plays a
 * record, stops it and opens it in DubbingSynthesisActivity. The other pages through 21 records
 * with an upward drag, reloads the first page with a downward pull, and plays rows across the
 * reload. Playback is read both from the row's selected image and from the shared MyAudioManager
 * instance.
 */
package com.bellelin.flash.mine

import androidx.core.view.isVisible
import app.databinding.AbstractDubbingTaskBinding
import com.bellelin.arch.http.ApiClient
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.drag
import com.bellelin.flash.idle
import com.bellelin.flash.playSounds
import com.bellelin.flash.signIn
import com.bellelin.flash.ui.ai.DubbingSynthesisActivity
import com.bellelin.flash.ui.mine.MyDubbingActivity
import com.bellelin.flash.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MyDubbingTest {
    @get:Rule
    val api = ApiServerRule()

    /** Dubs [text] through the API as the dubbing page does, with its mp3 made; gives the task's mp3 url. */
    private fun dub(text: String): String = runBlocking {
        val service = ApiClient.apiService
        val taskId = service.createDubbingTask(hashMapOf("text" to text, "dubberId" to 101)).data.taskId
        service.submitDubbingTask(taskId, "mp3")
        // The first query's answer is dropped; the url is taken from the second query.
        service.queryDubbingTask(taskId)
        service.queryDubbingTask(taskId).data.mp3Task.url
    }

    /**
     * Each call builds and sets up a new MyDubbingActivity, so the list is loaded from the records
     * that exist at that moment.
     */
    private fun records() = Robolectric.buildActivity(MyDubbingActivity::class.java).setup().get()

    @Test
    fun aRecordPlaysAndOpensInTheExportScreen() {
        signIn(vip = true)
        val url = dub("欢迎收听今天的节目。")
        // Robolectric's media player needs a MediaInfo registered for each data source; this one
        // gives the record's url a length of 2000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), MediaInfo(2000, 0))
        val records = records()
        waitUntil { records.adapter.itemCount == 1 }
        val row = records.mBinding.rvRecord.row(0).binding<AbstractDubbingTaskBinding>()
        assertEquals("欢迎收听今天的节目。", row.contentText.text.toString())
        assertTrue(row.nicknameText.text.isNotEmpty())
        assertFalse(records.mBinding.tvEmpty.isVisible)

        row.playerImage.performClick()
        idle()
        // The first tap selects the image and starts the shared player; the second tap reverses
        // both.
        assertTrue(row.playerImage.isSelected)
        assertTrue(MyAudioManager.getInstance()!!.isPlaying)
        row.playerImage.performClick()
        idle()
        assertFalse(row.playerImage.isSelected)
        assertFalse(MyAudioManager.getInstance()!!.isPlaying)

        row.rootLayout.performClick()
        val intent = shadowOf(records).nextStartedActivity
        assertEquals(DubbingSynthesisActivity::class.java.name, intent.component!!.className)
        assertEquals("mineDubbing", intent.getStringExtra("jumpType"))
        assertTrue(records.isFinishing)
        idle()
        // The export screen is built from the captured intent, so it gets the same extras,
        // including jumpType.
        val export = Robolectric.buildActivity(DubbingSynthesisActivity::class.java, intent).setup().get()
        idle()
        val content = export.mBinding.content!!
        assertEquals(records.adapter.list!![0].taskId, content.taskId)
        assertEquals("欢迎收听今天的节目。", content.dubbingContent)
    }

    @Test
    fun theHistoryPagesOnSwipeAndSaysWhenItIsEmpty() {
        signIn(vip = true)
        val empty = records()
        waitUntil { empty.mBinding.tvEmpty.isVisible }

        // 21 records is one more than the first page holds, as the 20-row wait below shows.
        repeat(21) { dub("第${it + 1}段配音。") }
        val records = records()
        waitUntil { records.adapter.itemCount == 20 }
        assertFalse(records.mBinding.tvEmpty.isVisible)
        // Brings the last loaded row into view so the drag starts at the list's end.
        records.mBinding.rvRecord.row(19)
        drag(records.mBinding.srlRecord, 0f, -0.5f * records.mBinding.srlRecord.height) // a finger drawn up over the list
        waitUntil { records.adapter.itemCount == 21 }
        // Dubs were made in order 1 to 21 and index 20 holds the first one, so the list runs
        // newest first.
        assertEquals("第1段配音。", records.adapter.list!![20].text)

        // the last row plays, a pull brings the first page back (20 rows), and another row plays
        playSounds()
        records.mBinding.rvRecord.row(20).binding<AbstractDubbingTaskBinding>().playerImage.performClick()
        idle()
        records.mBinding.rvRecord.scrollToPosition(0)
        idle(1000) // the load-more's footer closes
        // Pulling down from the top reloads the list; the count falling from 21 back to 20 shows
        // it restarted at the first page.
        drag(records.mBinding.srlRecord, 0f, 0.9f * records.mBinding.srlRecord.height)
        waitUntil { records.adapter.itemCount == 20 }
        records.mBinding.rvRecord.row(0).binding<AbstractDubbingTaskBinding>().playerImage.performClick()
        idle()
        // A row of the reloaded page still starts playing after the list was replaced while row 20
        // was playing.
        assertTrue(records.mBinding.rvRecord.row(0).binding<AbstractDubbingTaskBinding>().playerImage.isSelected)
    }
}
