/*
 * Exercises NoWatermarkActivity under Robolectric with ApiServerRule in its two modes. Given a
 * video in the "noWatermark" extra, it hides the help area, shows the title and starts playing. It
 * also copies the watermark-free URL to the clipboard and, behind a progress dialog, saves that
 * file to the root folder of MyFileUtils. Without an extra it shows the help area and a link
 * field: a member's link finishes it and opens MaterialActivity on tab position 2 with that page's
 * player running, while a blank link or a non-member stops it before anything starts.
 */
package com.bellelin.flash.tools

import android.app.ProgressDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.databinding.DubbingVideoBinding
import com.bellelin.arch.http.ApiClient
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.allowDownloads
import com.bellelin.flash.idle
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.tools.watermark.MaterialActivity
import com.bellelin.flash.ui.tools.watermark.NoWatermarkActivity
import com.bellelin.flash.waitUntil
import com.google.android.material.tabs.TabLayout
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** J12: a batch result played, its link copied and the video saved; without one, a link leads to the material. */
@RunWith(RobolectricTestRunner::class)
class NoWatermarkTest {
    @get:Rule
    val api = ApiServerRule()

    private fun click(activity: NoWatermarkActivity, id: Int) {
        idle(600)
        activity.findViewById<View>(id).performClick()
    }

    @Test
    fun batchResultPlaysCopiesItsLinkAndSavesTheVideo() {
        signIn(vip = true)
        allowDownloads()
        // The video comes from the API itself, the second one of the profile's first page, so the
        // expectations below follow whatever the server returns.
        val video = runBlocking { ApiClient.apiService.moreVideo("https://www.share.example/user/qingshan", "") }
            .data.video[1]
        val activity = Robolectric.buildActivity(NoWatermarkActivity::class.java,
            Intent().putExtra("noWatermark", video)).setup().get()
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ll_help).visibility)
        assertEquals(video.title, activity.findViewById<TextView>(R.id.tv_video_title).text.toString())
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING,
            activity.findViewById<StandardGSYVideoPlayer>(R.id.video_player).currentState)

        click(activity, R.id.tv_copy_link)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(video.video_without_watermark, clipboard.text.toString())

        // Saving downloads the file, so the wait allows 20 seconds for the success toast.
        click(activity, R.id.tv_save_video)
        assertTrue(ShadowDialog.getLatestDialog() is ProgressDialog)
        waitUntil(20_000) { ShadowToast.getTextOfLatestToast() == "视频已保存到相册" }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // single() fails unless the folder holds exactly one file, and its bytes must equal a
        // fresh download of the same URL.
        val saved = File(MyFileUtils.getRootFolder()!!).listFiles()!!.single()
        assertArrayEquals(URL(video.video_without_watermark).readBytes(), saved.readBytes())
    }

    @Test
    fun withoutAVideoATypedLinkOpensItsMaterialOnTheVideoPage() {
        signIn(vip = true)
        val activity = Robolectric.buildActivity(NoWatermarkActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_help).visibility)
        activity.findViewById<EditText>(R.id.et_material_link).setText("这个视频 https://v.share.example/s/8Kq2mZ/ 好看")
        click(activity, R.id.tv_get_material)
        // Handing a link over finishes this activity, unlike the refused cases in the last test.
        assertTrue(activity.isFinishing)
        val material = startedActivity(activity) as MaterialActivity
        assertEquals("https://v.share.example/s/8Kq2mZ",
            material.findViewById<EditText>(R.id.et_material_link).text.toString())
        waitUntil { !material.loadingDialog.isShowing }
        assertEquals(2, material.findViewById<TabLayout>(R.id.tl_material_category).selectedTabPosition)
        // The page is the fragment tagged "f2"; its root holds its binding under R.id.dataBinding,
        // which ViewDataBinding.setRootTag writes, and that binding gives the player.
        val videoPage = material.supportFragmentManager.findFragmentByTag("f2")!!.requireView()
        assertEquals(StandardGSYVideoPlayer.CURRENT_STATE_PLAYING,
            (videoPage.getTag(R.id.dataBinding) as DubbingVideoBinding).videoPlayer.currentState)
    }

    @Test
    fun emptyLinkAndNonMemberAreStopped() {
        signIn(vip = false)
        val activity = Robolectric.buildActivity(NoWatermarkActivity::class.java).setup().get()
        // The field is still empty here, so the first click meets the empty-link check.
        click(activity, R.id.tv_get_material)
        assertEquals("请输入或粘贴视频链接", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.et_material_link).setText("https://v.share.example/s/8Kq2mZ/")
        click(activity, R.id.tv_get_material)
        assertEquals("您还不是会员",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
