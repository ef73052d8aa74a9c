/*
 * Opens SettingActivity, either from the Mine tab or directly, and checks its rows. These are the
 * version and cache size shown in each row's tv_menu_desc, clearing the cache, logging out, and
 * cancelling the account through a confirm dialog. A logout or a confirmed cancellation clears the
 * user that SPUtils stores and finishes the settings screen. After a logout, the Mine card in the
 * still-open MainActivity goes back to "登录".
 */
package com.bellelin.flash.mine

import android.view.View
import android.widget.TextView
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.mine.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * Reads the description text of the menu row named name; !! fails the test if that row has no
     * tv_menu_desc.
     */
    private fun SettingActivity.desc(name: String) =
        mBinding.listView.menuRow(name).findViewById<TextView>(R.id.tv_menu_desc)!!.text.toString()

    @Test
    fun settingsShowVersionAndCacheClearItAndLogOut() {
        val user = signIn()
        val main = mainOnTab(R.id.navigation_mine)
        assertEquals(user.nickName, main.mine.levelText.text.toString())
        // 3 * 1024 = 3072 bytes, so the cache shows "3.0KB" below only when this file is all it
        // holds.
        val cached = File(main.cacheDir, "page.tmp").apply { writeBytes(ByteArray(3 * 1024)) }

        main.mine.recyclerView.menuRow("更多设置").performClick()
        val settings = startedActivity(main) as SettingActivity
        val version = main.packageManager.getPackageInfo(main.packageName, 0).versionName
        assertFalse(version.isNullOrEmpty())
        assertEquals(version, settings.desc("软件版本"))
        assertEquals("3.0KB", settings.desc("清除缓存"))

        settings.mBinding.listView.menuRow("清除缓存").performClick()
        idle()
        assertFalse(cached.exists())
        // Clearing deletes the file itself, and the row's text is rewritten in place to "0K".
        assertEquals("0K", settings.desc("清除缓存"))

        settings.mBinding.listView.menuRow("退出登录").performClick()
        idle()
        assertTrue(settings.isFinishing)
        assertEquals(null, SPUtils.getUser())
        assertEquals("登录", main.mine.levelText.text.toString())
    }

    @Test
    fun accountCancellationClearsTheUserOnlyWhenConfirmed() {
        signIn()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.mBinding.listView.menuRow("注销用户").performClick()
        // Cancel leaves the user stored and the screen open; only tv_logout_confirm below clears
        // the user.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_logout_cancel)!!.performClick()
        idle()
        assertNotNull(SPUtils.getUser())
        assertFalse(settings.isFinishing)

        settings.mBinding.listView.menuRow("注销用户").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_logout_confirm)!!.performClick()
        idle()
        assertEquals(null, SPUtils.getUser())
        assertTrue(settings.isFinishing)
    }
}
