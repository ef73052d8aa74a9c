/*
 * Checks DubberDetailActivity against the API server: the tag list and emotion samples, playing a
 * sample through MyAudioManager, toggling collect, and coming back from VideoActivity with a
 * changed collect state. open builds the activity from an intent and returns once either the
 * dubber has loaded or a toast has appeared, so tests for found and unknown dubbers can both use
 * it. collected reads the server's record directly, so the on-screen icon is checked against it.
 */
package com.bellelin.flash.dubbers

import android.content.Intent
import android.view.KeyEvent
import com.bellelin.arch.http.ApiClient
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.playSounds
import com.bellelin.flash.signIn
import com.bellelin.flash.ui.popular.DubberDetailActivity
import com.bellelin.flash.ui.popular.VideoActivity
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** A dubber's page: tags, emotion samples, collect, showcase videos. */
@RunWith(RobolectricTestRunner::class)
class DubberDetailTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * Dubber 101 is the default; the unknown-dubber test passes its own id.
     */
    private fun open(extras: Intent = Intent().putExtra("dubberId", 101)): DubberDetailActivity {
        val activity = Robolectric.buildActivity(DubberDetailActivity::class.java, extras).setup().get()
        // Waiting on either condition covers both the load path and the refusal path without a
        // fixed delay.
        waitUntil { activity.mDubberBean != null || ShadowToast.getTextOfLatestToast() != null }
        return activity
    }

    /**
     * runBlocking makes the suspend call synchronous; the value comes from the server, independent
     * of the icon.
     */
    private fun collected(dubberId: Int) = runBlocking { ApiClient.apiService.getDubberCollectStatus(dubberId).data.isCollect }

    @Test
    fun playAnEmotionSampleThenCollectAndUncollect() {
        signIn()
        val activity = open()
        assertEquals(listOf("温柔", "知性", "故事"), activity.tagsAdapter.list!!.map { it.title })
        // Row 1 is used rather than 0 so the check proves the clicked row's sample is played, not
        // simply the first one.
        val sample = activity.emotionAdapter.list!![1]
        playSounds()
        activity.mBinding.rvEmotion.row(1).performClick()
        idle(100)
        assertEquals(sample.audioText, activity.mBinding.tvDemoText.text.toString())
        val player = MyAudioManager.getInstance()!!
        // The player's data source must be exactly that sample's audioUrl.
        assertEquals(DataSource.toDataSource(sample.audioUrl), shadowOf(player).dataSource)
        assertTrue(player.isPlaying)

        val avatar = activity.mBinding.ivCollect
        avatar.performClick()
        // Each click toggles collect through the server, and the icon's selected state follows
        // only after the reply, hence the waits.
        waitUntil { avatar.isSelected }
        assertTrue(collected(101))
        avatar.performClick()
        waitUntil { !avatar.isSelected }
        assertFalse(collected(101))
    }

    @Test
    fun openAVideoAndGoBackWithItsCollectState() {
        signIn()
        val activity = open()
        activity.mBinding.rvVideo.row(1).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        // Request code 101 and the index extra carry the clicked video's position into
        // VideoActivity.
        assertEquals(101, started.requestCode)
        assertEquals(1, started.intent.getIntExtra("index", -1))
        // Robolectric only records the start, so VideoActivity is built by hand from the recorded
        // intent.
        val video = Robolectric.buildActivity(VideoActivity::class.java, started.intent).setup().get()
        waitUntil { video.viewPagerAdapter.itemCount == 2 }
        assertEquals(1, video.mBinding.videoPager.currentItem)

        pagerRow(video, 1).findViewById<android.view.View>(R.id.iv_collect).performClick()
        // Collecting on one page marks every video in the pager collected, not only the clicked
        // one.
        waitUntil { video.viewPagerAdapter.videos.all { it.isCollect } }
        video.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(video.isFinishing)
        // Back finishes with result code 102; passing it on to the detail screen makes that screen
        // update its own collect icon.
        assertEquals(102, shadowOf(video).resultCode)
        shadowOf(activity).receiveResult(started.intent, shadowOf(video).resultCode, shadowOf(video).resultIntent)
        assertTrue(activity.mBinding.ivCollect.isSelected)
        assertTrue(collected(101))
    }

    @Test
    fun collectingNeedsLogin() {
        // No signIn, so the click must leave the icon unselected; 500 ms gives any reply time to
        // arrive.
        val activity = open()
        activity.mBinding.ivCollect.performClick()
        idle(500)
        assertFalse(activity.mBinding.ivCollect.isSelected)
    }

    @Test
    fun anUnknownDubberIsRefused() {
        // 999 is an id the server does not know; open returns as soon as the toast is shown.
        open(Intent().putExtra("dubberId", 999))
        assertEquals("配音师不存在", ShadowToast.getTextOfLatestToast())
    }
}
