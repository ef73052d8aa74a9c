/*
 * Tests the copywriting flow under Robolectric against the local ApiServer. Pasting share text on
 * the Home tab starts CopywritingDetailActivity, whose recognized lines can be copied to the
 * clipboard one by one or all at once; copying all of them also sends the text to the dubbing
 * page. The library tab and the history list on the Mine tab open the same detail screen.
 * Robolectric only records activity starts, so startedActivity builds each started screen by hand,
 * while extract() drives the Home tab's search field and button. A member copies freely, whereas a
 * non-member is shown a dialog instead when taking text from a link.
 */
package com.bellelin.flash.copywriting

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.http.ApiClient
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.dubbing.DubbingFragment
import com.bellelin.flash.ui.home.CopywritingDetailActivity
import com.bellelin.flash.ui.home.CopywritingFragment
import com.bellelin.flash.ui.home.HomeFragment
import com.bellelin.flash.ui.mine.MineFragment
import com.bellelin.flash.ui.mine.MyCopywritingActivity
import com.bellelin.flash.waitUntil
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Copywriting from share links, the library and the history (Home and Mine tabs, the detail screen), on a phone
 * screen tall enough for the detail's text list below its video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp")
class CopywritingTest {

    /**
     * Before each test the rule clears the stored preferences and user and resets statics, then
     * starts the server; it stops the server after the test.
     */
    @get:Rule
    val api = ApiServerRule()

    /**
     * Holds the WAV file that the history test uploads; it is deleted after the test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A link buried in other text. Recognizing it gives two lines, as the tests that wait for two
     * rows show.
     */
    private val share = "3.8 复制打开看看 https://v.share.example/s/8Kq2mZ/ 厨房小技巧"

    @Test
    fun shareTextGivesLinesToCopyAndSendsAllToDubbing() {
        // A member, so tapping a line copies it instead of showing a dialog.
        signIn(vip = true)
        val main = main()
        val detail = extract(main, share)
        val lines = detail.findViewById<RecyclerView>(R.id.rv_text)
        // Recognition gets 10000 ms instead of waitUntil's default 5000.
        waitUntil(10000) { lines.adapter!!.itemCount == 2 }
        lines.row(0).findViewById<View>(R.id.tv_item_title).performClick()
        assertEquals("把蒜瓣放进碗里，再扣上一个碗，用力摇三十秒。", clip(detail))

        // Copy-all joins the lines with no separator, as the expected string shows, and also
        // starts an activity for the dubbing page.
        detail.findViewById<View>(R.id.tv_copy_text).performClick()
        val all = "把蒜瓣放进碗里，再扣上一个碗，用力摇三十秒。打开一看，蒜皮全掉了。"
        assertEquals(all, clip(detail))
        // The started intent goes to the MainActivity that is already running. That switches the
        // pager to item 1 and fills the dubbing field.
        main.newIntent(shadowOf(detail).nextStartedActivity)
        val dubbing = main.get().page<DubbingFragment>()
        waitUntil { dubbing.mBinding.etDubbingContent.text.toString() == all }
        assertEquals(1, main.get().mBinding.vpMain.currentItem)
        assertTrue(detail.isFinishing)
    }

    @Test
    fun libraryItemOpensFreeForNonMember() {
        signIn()
        val main = main()
        // The library page is attached after setup, so page() would throw before this wait.
        waitUntil { main.get().supportFragmentManager.fragments.any { it is CopywritingFragment } }
        val list = main.get().page<CopywritingFragment>().mBinding.rvCopywriting
        waitUntil { list.adapter!!.itemCount == 2 }
        // Here the whole row is clicked, not its title view.
        list.row(0).performClick()
        val detail = startedActivity(main.get()) as CopywritingDetailActivity
        assertEquals("街边小面馆", detail.mBinding.tipView.text.toString())
        detail.findViewById<RecyclerView>(R.id.rv_text).row(1).findViewById<View>(R.id.tv_item_title).performClick()
        assertEquals("老板每天五点起床熬汤。", clip(detail))
        // No shown dialog contains iv_dialog_group and groupView stays GONE, so a library item
        // opens without the dialog a non-member meets on link text.
        assertTrue(ShadowDialog.getShownDialogs().none { it.findViewById<View>(R.id.iv_dialog_group) != null })
        assertEquals(View.GONE, detail.mBinding.groupView.visibility)
    }

    @Test
    fun aFailedLibraryRefreshEndsThePull() {
        // This test runs signed out.
        val main = main()
        waitUntil { main.get().supportFragmentManager.fragments.any { it is CopywritingFragment } }
        val library = main.get().page<CopywritingFragment>().mBinding
        waitUntil { library.rvCopywriting.adapter!!.itemCount == 2 }
        // With the server stopped, the refresh that follows fails.
        api.server.stop()
        library.refreshLayout.autoRefresh()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // Two seconds of looper time let the refresh header finish its animation. The pull must
        // then be over, and the two items already loaded must still be shown.
        idle(2000)
        assertEquals(RefreshState.None, library.refreshLayout.state)
        assertEquals(2, library.rvCopywriting.adapter!!.itemCount)
    }

    @Test
    fun historyListsLinkAndFileTasksAndReopensThem() {
        signIn()
        // Seeds the history through the API before the UI opens: one link task from the share
        // text's video, then one uploaded audio file. Row 0 holds the file, which was submitted
        // second.
        runBlocking {
            val video = ApiClient.apiService.getUnifyMaterial(share).data.videoUrl
            ApiClient.apiService.submitRecognitionTask(video, "link", "video")
            val audio = madeAudio(folder.newFile("voice.wav"), "今天我们来聊聊早餐。")
            ApiClient.apiService.uploadRecognitionFile("audio",
                MultipartBody.Part.createFormData("file", audio.name, audio.asRequestBody()))
        }
        val main = main()
        // Selecting the Mine item switches tabs, and idle() lets its fragment attach before page()
        // looks for it.
        main.get().mBinding.navMain.selectedItemId = R.id.navigation_mine
        idle()
        main.get().page<MineFragment>().requireView().findViewById<View>(R.id.tv_my_copywriting).performClick()
        val history = startedActivity(main.get()) as MyCopywritingActivity
        waitUntil { history.adapter.itemCount == 2 }
        assertTrue(texts(history.mBinding.rvRecord.row(0)).contains("voice.wav"))
        assertTrue(texts(history.mBinding.rvRecord.row(1)).contains("厨房小技巧：三分钟剥好一头蒜"))

        history.mBinding.rvRecord.row(1).performClick()
        val detail = startedActivity(history) as CopywritingDetailActivity
        // Reopening a link task loads its two lines again, which can take the longer recognition
        // wait.
        waitUntil(10000) { detail.adapter.itemCount == 2 }
        assertEquals("打开一看，蒜皮全掉了。", texts(detail.findViewById<RecyclerView>(R.id.rv_text).row(1))[0])
        // The history screen finishes itself when it opens the detail screen.
        assertTrue(history.isFinishing)
    }

    @Test
    fun textWithoutLinkIsToldSo() {
        signIn(vip = true)
        val main = main()
        val home = main.get().page<HomeFragment>()
        home.mBinding.etSearch.setText("今天天气不错")
        home.mBinding.tvSecond.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("无法解析该链接", ShadowToast.getTextOfLatestToast())
        // Text without a link only shows the toast; no screen is started.
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    @Test
    fun unknownVideoLinkFailsRecognition() {
        signIn(vip = true)
        val main = main()
        // A link the server doesn't recognize. The detail screen opens, but recognition fails with
        // a toast and the list stays empty, so copy-all starts nothing.
        val detail = extract(main, "看这个 https://cdn.other.example/v/123.mp4")
        waitUntil(10000) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("文字识别失败，请重试", ShadowToast.getTextOfLatestToast())
        assertEquals(0, detail.adapter.itemCount)
        detail.findViewById<View>(R.id.tv_copy_text).performClick()
        assertNull(shadowOf(detail).nextStartedActivity)
    }

    @Test
    fun nonMemberIsAskedToPayForLinkText() {
        signIn()
        val main = main()
        val detail = extract(main, share)
        // For a non-member, groupView is visible as soon as the detail screen opens.
        assertEquals(View.VISIBLE, detail.mBinding.groupView.visibility)
        val lines = detail.findViewById<RecyclerView>(R.id.rv_text)
        waitUntil(10000) { lines.adapter!!.itemCount == 2 }
        lines.row(0).findViewById<View>(R.id.tv_item_title).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // After this dismissal the latest dialog is no longer showing, so the next check proves
        // that copy-all showed a dialog of its own.
        ShadowDialog.getLatestDialog().dismiss()
        detail.findViewById<View>(R.id.tv_copy_text).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Nothing reached the clipboard, and the detail screen neither started nor finished
        // anything.
        assertNull(clip(detail))
        assertNull(shadowOf(detail).nextStartedActivity)
        assertFalse(detail.isFinishing)
    }

    /**
     * setup() creates, starts and resumes MainActivity. idle() then runs the work that was posted
     * for its first frame.
     */
    private fun main(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }

    /** Pastes text on the Home tab, asks for its text and opens the detail screen it starts. */
    private fun extract(main: ActivityController<MainActivity>, text: String): CopywritingDetailActivity {
        val home = main.get().page<HomeFragment>()
        home.mBinding.etSearch.setText(text)
        home.mBinding.tvSecond.performClick()
        // Peeking leaves the intent in place for startedActivity to take.
        waitUntil { shadowOf(main.get()).peekNextStartedActivity() != null }
        return startedActivity(main.get()) as CopywritingDetailActivity
    }
}

/**
 * Returns the first attached fragment of type T; it throws if there is none, so callers wait for
 * the page first.
 */
internal inline fun <reified T : Fragment> FragmentActivity.page(): T =
    supportFragmentManager.fragments.first { it is T } as T

/** The row view at position, once laid out. */
internal fun RecyclerView.row(position: Int): View {
    // Rows only exist after a layout pass on the looper. waitUntil pumps the looper until the
    // holder appears, or fails after 5000 ms.
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/**
 * Null when nothing has been copied.
 */
internal fun clip(context: Context): String? =
    context.getSystemService(ClipboardManager::class.java).primaryClip?.getItemAt(0)?.text?.toString()

/** The texts of the text views in view, in layout order. */
internal fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
