/*
 * Tests the popular tab's VideoListFragment and the vertical VideoActivity feed it opens. The
 * covered paths are paging, opening the feed at the tapped position, full-screen back handling,
 * collecting by dubber, opening the dubber, dubbing the same content, and the login check on
 * collect. popularVideos selects the popular tab and waits for the nested VideoListFragment inside
 * fragmentList[3] and its first items. pagerRow reaches a page's view through the pager's first
 * child, a RecyclerView. The tall screen qualifier lets more rows be laid out at once.
 */
package com.bellelin.flash.dubbers

import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.ai.DubbingEditActivity
import com.bellelin.flash.ui.popular.DubberDetailActivity
import com.bellelin.flash.ui.popular.VideoActivity
import com.bellelin.flash.ui.popular.VideoListFragment
import com.bellelin.flash.waitUntil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The row of the video pager at position. */
fun pagerRow(video: VideoActivity, position: Int): View {
    // A short idle lets the pager lay out before the holder is looked up; the !! fails if that
    // position is not bound.
    idle(50)
    return (video.mBinding.videoPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
}

/** The popular tab's video list (VideoListFragment) and the vertical feed (VideoActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1280dp")
class VideoFeedTest {
    @get:Rule
    val api = ApiServerRule()

    private fun popularVideos(): Pair<MainActivity, VideoListFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_main).selectedItemId = R.id.navigation_popular
        // The nested fragment exists only once tab 3 is added and its child manager holds it in
        // fl_videos, so both are waited for.
        waitUntil { main.fragmentList[3].isAdded && main.fragmentList[3].childFragmentManager.findFragmentById(R.id.fl_videos) != null }
        val videos = main.fragmentList[3].childFragmentManager.findFragmentById(R.id.fl_videos) as VideoListFragment
        waitUntil { videos.adapter.itemCount > 0 }
        return main to videos
    }

    @Test
    fun pageThePopularVideosAndWatchOne() {
        signIn(vip = true)
        // Page size 3: the first load shows 3 videos and load-more adds the fourth.
        System.setProperty("api.pageSize", "3")
        try {
            val (main, videos) = popularVideos()
            assertEquals(3, videos.adapter.itemCount)
            (videos.requireView() as SmartRefreshLayout).autoLoadMore()
            waitUntil { videos.adapter.itemCount == 4 }

            // Row 2 opens the feed positioned on item 2, holding all four loaded videos in the
            // same order.
            videos.requireView().findViewById<RecyclerView>(R.id.rv_dubber).row(2).performClick()
            assertFalse(main.isFinishing)
            val video = startedActivity(main) as VideoActivity
            waitUntil { video.viewPagerAdapter.itemCount == 4 }
            assertEquals(2, video.mBinding.videoPager.currentItem)
            assertEquals(videos.adapter.list!![2]!!.title, video.viewPagerAdapter.videos[2].title)

            // back leaves a full-screen player first, and then the feed
            pagerRow(video, 2).findViewById<StandardGSYVideoPlayer>(R.id.video_player).fullscreenButton.performClick()
            // The first back only leaves full screen, removing the FULLSCREEN_ID view and keeping
            // the activity; the second back finishes it.
            val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            video.dispatchKeyEvent(back)
            assertNull(video.findViewById(StandardGSYVideoPlayer.FULLSCREEN_ID))
            assertFalse(video.isFinishing)
            video.dispatchKeyEvent(back)
            assertTrue(video.isFinishing)
        } finally {
            System.clearProperty("api.pageSize")
        }
    }

    @Test
    fun collectOpenTheDubberAndDubTheSame() {
        signIn(vip = true)
        val (main, videos) = popularVideos()
        // 晓晴 (101) reads the first two videos
        videos.requireView().findViewById<RecyclerView>(R.id.rv_dubber).row(0).performClick()
        // Row 0 is a video read by dubber 101, as are the next one.
        val video = startedActivity(main) as VideoActivity
        waitUntil { video.viewPagerAdapter.itemCount > 0 }
        pagerRow(video, 0).findViewById<View>(R.id.iv_collect).performClick()
        // Collecting is per dubber: every video of dubber 101 in the feed becomes collected, and
        // none of the others does.
        waitUntil { video.viewPagerAdapter.videos.filter { it.dubber.id == 101 }.all { it.isCollect } }
        assertTrue(pagerRow(video, 0).findViewById<View>(R.id.iv_collect).isSelected)
        assertFalse(video.viewPagerAdapter.videos.filter { it.dubber.id != 101 }.any { it.isCollect })

        // Tapping the dubber's name opens that dubber's detail page with its id.
        pagerRow(video, 0).findViewById<View>(R.id.tv_dubber_name).performClick()
        val detail = shadowOf(video).nextStartedActivity
        assertEquals(DubberDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(101, detail.getIntExtra("dubberId", 0))

        var content: DubbingContentBean? = null
        LiveEventBus.get<DubbingContentBean>("editDubbingContent").observeForever { content = it }
        // Same-dubbing opens the editor and sends the video's dubber, 101, over
        // editDubbingContent.
        pagerRow(video, 0).findViewById<View>(R.id.tv_same_dubbing).performClick()
        assertEquals(DubbingEditActivity::class.java.name, shadowOf(video).nextStartedActivity.component!!.className)
        waitUntil { content != null }
        assertEquals(101, content!!.dubberId)
    }

    @Test
    fun collectingAVideoNeedsLogin() {
        // No signIn, so collecting must be refused.
        val (main, videos) = popularVideos()
        videos.requireView().findViewById<RecyclerView>(R.id.rv_dubber).row(0).performClick()
        val video = startedActivity(main) as VideoActivity
        waitUntil { video.viewPagerAdapter.itemCount > 0 }
        pagerRow(video, 0).findViewById<View>(R.id.iv_collect).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }
        // After the login toast the video stays uncollected.
        assertFalse(video.viewPagerAdapter.videos[0].isCollect)
    }
}
