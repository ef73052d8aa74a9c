/*
 * Exercises DubberActivity and its AIDubberFragment in the jumpType modes it is opened with: look
 * for browsing, main from MainActivity's dubbing tab, and edit from DubbingEditActivity. The tests
 * drive categories, paging, demo playback and the use buttons through the fragment's adapters and
 * rows, and compare the adapter lists with what the server returns. After a dubber is picked, they
 * check that the calling screen shows the new one. Paging size is set through the api.pageSize
 * system property before the activity opens and cleared in finally, so it cannot leak into later
 * tests.
 */
package com.bellelin.flash.dubbers

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.http.ApiClient
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.playSounds
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.ai.AIDubberFragment
import com.bellelin.flash.ui.ai.DubberActivity
import com.bellelin.flash.ui.ai.DubbingEditActivity
import com.bellelin.flash.ui.popular.DubberDetailActivity
import com.bellelin.flash.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** Choosing a dubber: DubberActivity hosting AIDubberFragment, opened to look, from the dubbing tab or from the editor. */
@RunWith(RobolectricTestRunner::class)
class DubberListTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * jumpType decides what the list does when a dubber is used.
     */
    private fun open(jumpType: String): DubberActivity =
        Robolectric.buildActivity(DubberActivity::class.java, Intent().putExtra("jumpType", jumpType)).setup().get()

    /**
     * The cast fails if fl_content holds anything other than AIDubberFragment.
     */
    private fun DubberActivity.list() = supportFragmentManager.findFragmentById(R.id.fl_content) as AIDubberFragment

    /**
     * Names in adapter order; list!! requires the list to have loaded.
     */
    private fun AIDubberFragment.names() = adapter.list!!.map { it.name }

    /**
     * Label of a row's use button: the asserts expect 当前使用 on the caller's current dubber and 使用
     * on the others.
     */
    private fun useText(activity: DubberActivity, position: Int) =
        activity.findViewById<RecyclerView>(R.id.rv_dubber).row(position).findViewById<TextView>(R.id.tv_item_use).text.toString()

    @Test
    fun browseCategoriesPageListenAndOpenADubber() {
        signIn()
        // With a page size of 2 the first load has two dubbers, and one load-more adds the
        // category's third.
        System.setProperty("api.pageSize", "2")
        try {
            val activity = open("look")
            val fragment = activity.list()
            waitUntil { fragment.adapter.itemCount > 0 }
            assertEquals(listOf("我的收藏", "热门推荐", "广告促销", "有声读物", "情感电台", "新闻播报"),
                fragment.categoryAdapter.list!!.map { it.title })
            // Category index 1 is selected on open, so the first list is that category's, not the
            // collection's at index 0.
            assertTrue(fragment.categoryAdapter.list!![1].select)
            assertEquals(listOf("晓晴", "子墨"), fragment.names())

            activity.findViewById<SmartRefreshLayout>(R.id.srl_dubber).autoLoadMore()
            // Load-more appends: the count goes from 2 to 3 and the first two names keep their
            // places.
            waitUntil { fragment.adapter.itemCount == 3 }
            assertEquals(listOf("晓晴", "子墨", "小满"), fragment.names())

            val rows = activity.findViewById<RecyclerView>(R.id.rv_dubber)
            val demo = fragment.adapter.list!![1].demoAudio
            playSounds()
            val audioIcon = rows.row(1).findViewById<android.view.View>(R.id.iv_item_audio)
            audioIcon.performClick()
            idle(100)
            val player = MyAudioManager.getInstance()!!
            assertEquals(DataSource.toDataSource(demo), shadowOf(player).dataSource)
            assertTrue(player.isPlaying)
            // Tapping the same icon toggles playback: the first tap plays and selects it, the
            // second stops, the third plays again.
            assertTrue(rows.row(1).findViewById<android.view.View>(R.id.iv_item_audio).isSelected)
            rows.row(1).findViewById<android.view.View>(R.id.iv_item_audio).performClick()
            assertFalse(player.isPlaying)
            rows.row(1).findViewById<android.view.View>(R.id.iv_item_audio).performClick() // and again
            idle(100)
            assertTrue(MyAudioManager.getInstance()!!.isPlaying)

            // Choosing category 2 reloads the list with that category's dubbers.
            activity.findViewById<RecyclerView>(R.id.rv_category).row(2).performClick()
            waitUntil { fragment.names() == listOf("小满", "阿杰") }

            // Tapping the row body, not its use button, opens DubberDetailActivity with that row's
            // dubber id, here 105.
            rows.row(1).performClick()
            val detail = shadowOf(activity).nextStartedActivity
            assertEquals(DubberDetailActivity::class.java.name, detail.component!!.className)
            assertEquals(105, detail.getIntExtra("dubberId", 0))
        } finally {
            // Cleared even when an assertion fails, so other tests get the default page size.
            System.clearProperty("api.pageSize")
        }
    }

    @Test
    fun pickADubberForTheDubbingTab() {
        signIn()
        // fragmentList[1] is the dubbing tab; the test waits until its default dubber's name is
        // shown.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val dubbingTab = main.fragmentList[1].requireView()
        waitUntil { "晓晴" in dubbingTab.texts() }
        idle(600)
        dubbingTab.findViewById<android.view.View>(R.id.tv_edit_dubber).performClick()
        val picker = startedActivity(main) as DubberActivity
        // The tab opens the picker in main mode.
        assertEquals("main", picker.intent.getStringExtra("jumpType"))
        val fragment = picker.list()
        waitUntil { fragment.adapter.itemCount > 0 }
        // In main mode row 0 is marked as current.
        assertEquals("当前使用", useText(picker, 0))

        // Using row 1 finishes the picker, and the tab then shows the new dubber's name.
        picker.findViewById<RecyclerView>(R.id.rv_dubber).row(1).findViewById<TextView>(R.id.tv_item_use).performClick()
        assertTrue(picker.isFinishing)
        waitUntil { "子墨" in dubbingTab.texts() }
    }

    @Test
    fun pickingFromTheEditorReturnsToIt() {
        signIn()
        // Opening the editor from dubber 103's detail page makes that dubber the editor's current
        // one.
        val detail = Robolectric.buildActivity(DubberDetailActivity::class.java, Intent().putExtra("dubberId", 103)).setup().get()
        waitUntil { detail.mDubberBean != null }
        detail.mBinding.tvDubbingNow.performClick()
        val editor = startedActivity(detail) as DubbingEditActivity
        waitUntil { "小满" in editor.mBinding.root.texts() }
        idle(600)
        editor.findViewById<android.view.View>(R.id.tv_edit_dubber).performClick()
        val picker = startedActivity(editor) as DubberActivity
        assertEquals("edit", picker.intent.getStringExtra("jumpType"))
        val fragment = picker.list()
        // This picker lists three dubbers, and the editor's dubber sits in row 2; that is why row
        // 0 reads 使用 here but 当前使用 in the main-mode test.
        waitUntil { fragment.adapter.itemCount == 3 }
        // the editor's dubber is the marked one
        assertEquals("使用", useText(picker, 0))
        assertEquals("当前使用", useText(picker, 2))

        picker.findViewById<RecyclerView>(R.id.rv_dubber).row(1).findViewById<TextView>(R.id.tv_item_use).performClick()
        assertTrue(picker.isFinishing)
        // In edit mode picking starts nothing: the picker only finishes and the editor updates
        // itself.
        assertNull(shadowOf(picker).nextStartedActivity)
        waitUntil { "子墨" in editor.mBinding.root.texts() }
    }

    @Test
    fun myCollectionNeedsLoginThenListsAndRefreshesTheCollectedDubbers() {
        // A guest can browse, but tapping category 0, the collection, only brings a login toast.
        val guest = open("look")
        waitUntil { guest.list().adapter.itemCount > 0 }
        guest.findViewById<RecyclerView>(R.id.rv_category).row(0).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "请先登录" }

        signIn()
        // The collection is seeded through the API before the screen opens, so the first
        // collection load already contains dubber 104.
        runBlocking { ApiClient.apiService.updCollectStatus(104) }
        val activity = open("look")
        val fragment = activity.list()
        waitUntil { fragment.adapter.itemCount > 0 }
        activity.findViewById<RecyclerView>(R.id.rv_category).row(0).performClick()
        waitUntil { fragment.names() == listOf("老周") }
        runBlocking { ApiClient.apiService.updCollectStatus(101) }
        // autoRefresh reloads the collection and picks up dubber 101, collected after the screen
        // had loaded.
        activity.findViewById<SmartRefreshLayout>(R.id.srl_dubber).autoRefresh()
        waitUntil { fragment.names() == listOf("晓晴", "老周") }
    }

    @Test
    fun aFailedCategoryRequestIsShown() {
        // With the server stopped before opening, the category request fails to connect, shows the
        // network toast, and leaves no categories.
        api.server.stop()
        val activity = open("look")
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast())
        assertEquals(0, activity.list().categoryAdapter.itemCount)
    }
}
