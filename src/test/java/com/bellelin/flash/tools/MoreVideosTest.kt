/*
 * Drives MoreVideosActivity under Robolectric, with ApiServerRule answering its requests. A
 * profile link inside pasted text fills the list in pages of 3, 3 and 1 through the load-more
 * button, which hides once the seventh video arrives. Tapping a listed video then starts
 * NoWatermarkActivity showing that video's title. The second test takes one activity through three
 * refusals in turn (blank input, a non-member, an unknown profile), and the last two leave the
 * list empty.
 */
package com.bellelin.flash.tools

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.tools.watermark.MoreVideosActivity
import com.bellelin.flash.ui.tools.watermark.NoWatermarkActivity
import com.bellelin.flash.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J13: a profile link gives its videos page by page; each opens the watermark-free view. */
@RunWith(RobolectricTestRunner::class)
class MoreVideosTest {
    @get:Rule
    val api = ApiServerRule()

    private val profile = "https://www.share.example/user/qingshan"

    private fun click(activity: MoreVideosActivity, id: Int) {
        idle(600)
        activity.findViewById<View>(id).performClick()
    }

    private fun extract(activity: MoreVideosActivity, text: String) {
        activity.findViewById<EditText>(R.id.et_material_link).setText(text)
        click(activity, R.id.tv_get_material)
    }

    private fun videos(activity: MoreVideosActivity) = activity.findViewById<RecyclerView>(R.id.rv_more_video)

    @Test
    fun memberExtractsAProfilePageByPageAndOpensOneVideo() {
        signIn(vip = true)
        val activity = Robolectric.buildActivity(MoreVideosActivity::class.java).setup().get()
        val more = activity.findViewById<View>(R.id.tv_load_more)
        // The URL sits between other words, so the extraction has to pick it out of the text.
        extract(activity, "青山的主页 $profile 快来看看")
        // Loading is asynchronous, so each page is awaited by its item count: 3, then 6, then 7.
        waitUntil { videos(activity).adapter!!.itemCount == 3 }
        assertEquals(View.VISIBLE, more.visibility)
        click(activity, R.id.tv_load_more)
        waitUntil { videos(activity).adapter!!.itemCount == 6 }
        click(activity, R.id.tv_load_more)
        waitUntil { videos(activity).adapter!!.itemCount == 7 }
        // The third page brought only one video, and after it the button is hidden.
        assertEquals(View.GONE, more.visibility)

        // findViewHolderForAdapterPosition gives null for an item that is not laid out, so
        // position 4 is scrolled to and the loop idled first.
        videos(activity).scrollToPosition(4)
        idle()
        videos(activity).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        val video = startedActivity(activity) as NoWatermarkActivity
        assertEquals("傍晚的炊烟", video.findViewById<TextView>(R.id.tv_video_title).text.toString())
    }

    @Test
    fun emptyLinkNonMemberAndUnknownProfileAreRefused() {
        signIn(vip = false)
        val activity = Robolectric.buildActivity(MoreVideosActivity::class.java).setup().get()
        extract(activity, "  ")
        assertEquals("请输入或粘贴视频链接", ShadowToast.getTextOfLatestToast())
        extract(activity, profile)
        assertEquals("您还不是会员",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        // Waits a second to show that no request fills the list after the dialog.
        idle(1000)
        assertEquals(0, videos(activity).adapter!!.itemCount)

        // The same activity is reused after switching to a member, so only the sign-in state
        // changes between the refusals.
        signIn("member", vip = true)
        extract(activity, "https://www.share.example/user/nobody")
        waitUntil { ShadowToast.getTextOfLatestToast() == "无法解析该主页链接" }
        assertEquals(0, videos(activity).adapter!!.itemCount)
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
