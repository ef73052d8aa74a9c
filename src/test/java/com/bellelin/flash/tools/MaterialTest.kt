/*
 * Checks MaterialActivity, which resolves a share link into a VideoAnalysisBean held in
 * MaterialViewModel.mVideoData and shows it on four tab pages: cover, posters, video and title.
 * Saves land as files in MyFileUtils' root folder. The test compares them byte for byte with what
 * it downloads itself from the bean's urls; copies go to the clipboard. The tests cover a member
 * pasting share text, failed downloads, an HLS video joined into one file, a non-member sent to
 * MemberActivity, and links that cannot be resolved. Steps wait out idle time or poll with
 * waitUntil, since saves and resolution finish later.
 */
package com.bellelin.flash.tools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.databinding.DubbingVideoBinding
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.allowDownloads
import com.bellelin.flash.idle
import com.bellelin.flash.signIn
import com.bellelin.flash.ui.member.MemberActivity
import com.bellelin.flash.ui.tools.watermark.MaterialActivity
import com.bellelin.flash.ui.tools.watermark.MaterialViewModel
import com.bellelin.flash.waitUntil
import com.google.android.material.tabs.TabLayout
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** J11: a share link resolved to its cover, posters, video and title, each saved or copied as a member may. */
@RunWith(RobolectricTestRunner::class)
class MaterialTest {
    @get:Rule
    val api = ApiServerRule()

    private val link = "https://v.share.example/s/8Kq2mZ"
    /**
     * This is a getter, so the clipboard service is looked up on each use.
     */
    private val clipboard
        get() = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Only plain files directly in the root folder count; !! fails the test if the folder is
     * missing or cannot be listed.
     */
    private fun saved(): List<File> = File(MyFileUtils.getRootFolder()!!).listFiles()!!.filter { it.isFile }

    private fun resolve(activity: MaterialActivity, text: String) {
        idle(600)
        activity.findViewById<EditText>(R.id.et_material_link).setText(text)
        activity.findViewById<View>(R.id.tv_get_material).performClick()
        // Resolution counts as done once the loading dialog has closed.
        waitUntil { !activity.loadingDialog.isShowing }
    }

    /** Opens tab index and answers its page's views. */
    private fun page(activity: MaterialActivity, index: Int): DubbingVideoBinding {
        activity.findViewById<TabLayout>(R.id.tl_material_category).getTabAt(index)!!.view.performClick()
        idle(1000)
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which is the
        // position here. The page's binding is then read from its root view's tag.
        val fragment = activity.supportFragmentManager.findFragmentByTag("f$index")!!
        return fragment.requireView().getTag(R.id.dataBinding) as DubbingVideoBinding
    }

    /** A click a while after the last one (quicker ones are ignored as repeats). */
    private fun click(binding: DubbingVideoBinding, id: Int) {
        idle(600)
        binding.root.findViewById<View>(id).performClick()
    }

    @Test
    fun memberPastesShareTextAndSavesCoverPostersVideoAndCopiesLinkAndTitle() {
        signIn(vip = true)
        allowDownloads()
        val shareText = "厨房小技巧 $link 复制此链接打开"
        clipboard.setPrimaryClip(ClipData.newPlainText("share", shareText))
        val activity = Robolectric.buildActivity(MaterialActivity::class.java).setup().get()
        idle(600)
        val paste = ShadowDialog.getLatestDialog()
        assertEquals(shareText, paste.findViewById<TextView>(R.id.tv_dialog_link).text.toString())
        // Confirming puts only the link from the pasted text into the field and leaves the
        // clipboard's text empty. Resolution then runs without a tap on tv_get_material.
        paste.findViewById<View>(R.id.tv_dialog_confirm).performClick()
        assertEquals(link, activity.findViewById<EditText>(R.id.et_material_link).text.toString())
        assertEquals("", clipboard.text.toString())
        waitUntil { !activity.loadingDialog.isShowing }
        // ViewModelProvider scoped to the activity returns the same view model the activity uses,
        // so this is the resolved bean.
        val bean = ViewModelProvider(activity)[MaterialViewModel::class.java].mVideoData.value!!

        // Clears earlier toasts so the count below covers this save only; one save must show
        // exactly one toast.
        ShadowToast.reset()
        click(page(activity, 0), R.id.tv_save_material)
        waitUntil(20_000) { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        idle(1000)
        assertEquals(1, ShadowToast.shownToastCount())
        // Exactly one file name must end in "单图.jpg"; single fails the test on none or on more
        // than one.
        val cover = saved().single { it.name.endsWith("单图.jpg") }
        assertArrayEquals(URL(bean.poster).readBytes(), cover.readBytes())

        val pictures = page(activity, 1)
        assertEquals(2, pictures.picList.adapter!!.itemCount)
        pictures.selectAllText.performClick()
        ShadowToast.reset()
        click(pictures, R.id.tv_save_material)
        waitUntil(20_000) { ShadowToast.getTextOfLatestToast() == "图片已保存到相册" }
        // Sorting by name must put the posters in list order for index 1 to match posters[1].
        val posters = saved().filter { it.name.contains("多图") }.sortedBy { it.name }
        assertArrayEquals(URL(bean.posters[1]).readBytes(), posters[1].readBytes())

        val video = page(activity, 2)
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING, video.videoPlayer.currentState)
        click(video, R.id.tv_save_video)
        waitUntil(20_000) { ShadowToast.getTextOfLatestToast() == "视频已保存到相册" }
        assertArrayEquals(URL(bean.videoUrl).readBytes(), saved().single { it.name.endsWith("视频.mp4") }.readBytes())
        click(video, R.id.tv_no_watermark_link)
        assertEquals(bean.videoUrl, clipboard.text.toString())

        val text = page(activity, 3)
        assertEquals(bean.title, text.copywritingText.text.toString())
        click(text, R.id.tv_save_material)
        assertEquals(bean.title, clipboard.text.toString())
    }

    @Test
    fun savesWaitForAResultAndAFailedOneIsToldAndClosed() {
        signIn(vip = true)
        allowDownloads()
        val activity = Robolectric.buildActivity(MaterialActivity::class.java).setup().get()
        // nothing resolved yet: the video page's link and save do nothing
        val video = page(activity, 2)
        click(video, R.id.tv_no_watermark_link)
        click(video, R.id.tv_save_video)
        // Before any result exists, neither tap puts anything on the clipboard.
        assertFalse(clipboard.hasPrimaryClip())

        // a result whose files are gone from the server
        resolve(activity, link)
        val data = ViewModelProvider(activity)[MaterialViewModel::class.java].mVideoData
        val bean = data.value!!
        // The title stays the same, but every url gets ".gone" appended so each download fails.
        // The value is set from the test thread, which Robolectric runs as the main thread.
        data.value = VideoAnalysisBean(bean.title, bean.videoUrl + ".gone", bean.poster + ".gone", bean.posters.map { "$it.gone" })
        for ((index, failed) in listOf(0 to "图片保存失败", 1 to "图片保存失败", 2 to "视频保存失败")) {
            val binding = page(activity, index)
            if (index == 1) binding.selectAllText.performClick() // all posters
            ShadowToast.reset()
            click(binding, if (index == 2) R.id.tv_save_video else R.id.tv_save_material)
            // The dialog shown by the save is captured first, so the test can check it has closed
            // once the failure toast appears.
            val saving = ShadowDialog.getLatestDialog()
            waitUntil(20_000) { ShadowToast.getTextOfLatestToast() == failed }
            assertFalse(saving.isShowing)
        }
        // The failed downloads leave no file behind.
        assertEquals(emptyList<File>(), saved())
    }

    @Test
    fun memberSavesAnHlsVideoAsOneFileFetchedWithItsSourceHeaders() {
        signIn(vip = true)
        allowDownloads()
        val activity = Robolectric.buildActivity(MaterialActivity::class.java).setup().get()
        resolve(activity, "https://www.mango.example/b/5820")
        val bean = ViewModelProvider(activity)[MaterialViewModel::class.java].mVideoData.value!!
        click(page(activity, 2), R.id.tv_save_video)
        waitUntil(20_000) { ShadowToast.getTextOfLatestToast() == "视频已保存到相册" }
        // Fetches a url with each entry of bean.extract sent as a request header.
        fun fetch(url: String) = URL(url).openConnection()
            .apply { bean.extract!!.forEach { setRequestProperty(it.name, it.value) } }.getInputStream().readBytes()
        // Keeps the playlist lines ending in ".ts" and fetches each one relative to the playlist's
        // directory; for a line a.ts, the playlist's directory plus "/a.ts" is read. The segments,
        // joined in order, must equal the only saved file.
        val segments = String(fetch(bean.videoUrl)).lines().filter { it.endsWith(".ts") }
            .map { fetch(bean.videoUrl.substringBeforeLast('/') + "/" + it) }
        assertArrayEquals(segments.reduce { all, next -> all + next }, saved().single().readBytes())
    }

    @Test
    fun nonMemberIsSentToMembershipAndSavesNothing() {
        signIn(vip = false)
        allowDownloads()
        val activity = Robolectric.buildActivity(MaterialActivity::class.java).setup().get()
        resolve(activity, link)
        val app = shadowOf(RuntimeEnvironment.getApplication())

        // The posters page is fully selected before the save, which opens MemberActivity instead
        // of saving.
        click(page(activity, 1).also { it.selectAllText.performClick() }, R.id.tv_save_material)
        assertEquals(MemberActivity::class.java.name, app.nextStartedActivity.component!!.className)
        val video = page(activity, 2)
        click(video, R.id.tv_save_video)
        assertEquals(MemberActivity::class.java.name, app.nextStartedActivity.component!!.className)
        click(video, R.id.tv_no_watermark_link)
        // A non-member's link copy is refused with a toast, and the clipboard stays empty.
        assertEquals("看完视频即可复制链接", ShadowToast.getTextOfLatestToast())
        assertFalse(clipboard.hasPrimaryClip())
        click(page(activity, 0), R.id.tv_save_material)
        assertEquals("您还不是会员", ShadowToast.getTextOfLatestToast())
        assertEquals(MemberActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // The cover save shows a toast, opens MemberActivity and also finishes MaterialActivity.
        assertTrue(activity.isFinishing)
        idle(1000)
        // After a further second of idle time, still no file has appeared.
        assertEquals(emptyList<File>(), saved())
    }

    @Test
    fun unknownOrEmptyLinkIsRefusedAndShowsNothing() {
        signIn(vip = true)
        val activity = Robolectric.buildActivity(MaterialActivity::class.java).setup().get()
        resolve(activity, "https://v.share.example/s/unknown/")
        assertEquals("无法解析该链接", ShadowToast.getTextOfLatestToast())
        // Clears the first toast so the second check must come from the blank-text attempt.
        ShadowToast.reset()
        resolve(activity, "  ")
        assertEquals("无法解析该链接", ShadowToast.getTextOfLatestToast())
        // A refused link leaves the title page empty.
        assertEquals("", page(activity, 3).copywritingText.text.toString())
    }
}
