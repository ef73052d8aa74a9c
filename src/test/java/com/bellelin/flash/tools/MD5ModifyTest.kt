/*
 * Checks MD5ModifyActivity. A video is picked through the gallery request, its MD5 is shown as
 * hex, and saving for a member changes the file so the shown MD5 changes. The test answers the
 * pick through the activity's shadow and computes each MD5 itself with MessageDigest, comparing
 * numbers rather than strings. A non-member's save stops at the member dialog and leaves the file
 * as it was.
 */
package com.bellelin.flash.tools

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.utils.MyFileUtils
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.tools.watermark.MD5ModifyActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
import java.math.BigInteger
import java.security.MessageDigest

/** J14: a local video picked, its MD5 shown, and saving (members) changes the file so its MD5 changes. */
@RunWith(RobolectricTestRunner::class)
class MD5ModifyTest {
    @get:Rule
    val api = ApiServerRule()

    private val video = File(MyFileUtils.getRootFolder(), "holiday.mp4")

    /**
     * Signum 1 makes the digest a non-negative number, so comparing it with the parsed hex ignores
     * leading zeros and letter case.
     */
    private fun md5(bytes: ByteArray) = BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes))

    /**
     * Waits 600 ms of idle time before each tap, so taps within a test are spaced apart.
     */
    private fun click(activity: MD5ModifyActivity, id: Int) {
        idle(600)
        activity.findViewById<View>(id).performClick()
    }

    /** The user answers the gallery's pick (request 2102) with the video. */
    private fun pick(activity: MD5ModifyActivity) {
        // The next start-for-result is taken off the shadow's queue. It must be a pick with
        // request code 2102, and the video's file Uri is returned as its result.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, request.intent.action)
        assertEquals(2102, request.requestCode)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
    }

    @Test
    fun memberPicksAVideoFromTheToolsTabAndChangesItsMd5() {
        signIn(vip = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Bytes follow it * 7 cut to a byte; for example, index 37 gives 259, stored as 3.
        val original = ByteArray(4096) { (it * 7).toByte() }
        video.writeBytes(original)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_main).selectedItemId = R.id.navigation_dubbing
        idle(500)
        val tools = main.findViewById<RecyclerView>(R.id.rv_dubbing_tools)
        // Position 3 of the tools list on the navigation_dubbing page opens MD5ModifyActivity.
        tools.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val activity = startedActivity(main) as MD5ModifyActivity

        click(activity, R.id.cl_add_video)
        pick(activity)
        val before = activity.findViewById<TextView>(R.id.tv_old_md5).text.toString()
        assertEquals(md5(original), BigInteger(before, 16))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_add_video).visibility)

        click(activity, R.id.tv_save_video)
        assertEquals("MD5修改成功", ShadowToast.getTextOfLatestToast())
        val changed = video.readBytes()
        // The file is exactly one byte longer and its first 4096 bytes are untouched, so the save
        // appended one byte and changed nothing else.
        assertEquals(original.size + 1, changed.size)
        assertArrayEquals(original, changed.copyOf(original.size))
        val after = activity.findViewById<TextView>(R.id.tv_new_md5).text.toString()
        assertEquals(md5(changed), BigInteger(after, 16))
        assertNotEquals(before, after)
    }

    @Test
    fun saveWithoutAVideoAsksForOneAndANonMemberIsStopped() {
        signIn(vip = false)
        video.writeBytes(ByteArray(512) { it.toByte() })
        val activity = Robolectric.buildActivity(MD5ModifyActivity::class.java).setup().get()
        // With no video picked, a save tap starts the gallery pick, which pick() then checks and
        // answers.
        click(activity, R.id.tv_save_video)
        pick(activity)
        click(activity, R.id.tv_save_video)
        assertEquals("您还不是会员",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_title).text.toString())
        // The file keeps all 512 bytes, and no new MD5 is shown.
        assertEquals(512, video.length())
        assertEquals("", activity.findViewById<TextView>(R.id.tv_new_md5).text.toString())
    }
}
