/*
 * Covers app start-up and the main screen's shell. On first start SplashActivity shows a privacy
 * dialog. Agreeing opens MainActivity and is remembered, so a later splash goes straight on;
 * refusing twice leaves the app without storing "agreePrivacy". The MainActivity tests tap each
 * bottom-bar item and send a back key and a new intent. They also build the activity again with
 * SPUtils.isAudit set, to check that the Popular item is hidden. Every dialog step reads the
 * newest dialog through dialogView, so the order of taps decides which dialog is read.
 */
package com.bellelin.flash.start

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.SplashActivity
import com.bellelin.flash.ui.dubbing.DubbingFragment
import com.bellelin.flash.ui.home.HomeFragment
import com.bellelin.flash.ui.mine.MineFragment
import com.bellelin.flash.ui.popular.PopularFragment
import com.bellelin.flash.ui.tools.ToolsFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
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

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val api = ApiServerRule()

    /**
     * Always reads the most recently shown dialog, so a view can only be read once the dialog
     * holding it has appeared.
     */
    private fun dialogView(id: Int): TextView = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun firstStartAsksConsentThenOpensMain_laterStartsGoStraightOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertEquals("同意并继续", dialogView(R.id.tv_dialog_confirm).text)
        // Refusing once brings up a second dialog whose confirm button reads "再次查看".
        dialogView(R.id.tv_dialog_dismiss).performClick()
        idle()
        // refusal: view again or leave
        assertEquals("再次查看", dialogView(R.id.tv_dialog_confirm).text)
        dialogView(R.id.tv_dialog_confirm).performClick()
        idle()
        // Viewing again starts nothing; the confirm button is then tapped once more to agree.
        assertNull(shadowOf(splash).nextStartedActivity)
        dialogView(R.id.tv_dialog_confirm).performClick() // agree
        idle()
        val main = startedActivity(splash) as MainActivity
        assertTrue(splash.isFinishing)
        assertEquals(5, main.findViewById<BottomNavigationView>(R.id.nav_main).menu.size())

        // A second splash in the same test sees the stored agreement and starts MainActivity
        // without a dialog.
        val later = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component!!.className)
        assertTrue(later.isFinishing)
    }

    @Test
    fun privacyRefusedTwiceLeavesTheApp() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        dialogView(R.id.tv_dialog_dismiss).performClick()
        idle()
        dialogView(R.id.tv_dialog_dismiss).performClick() // 退出应用
        idle()
        assertTrue(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
        // Robolectric gives each test fresh preferences, and a refusal stores no agreement, so the
        // flag reads false.
        assertFalse(SPUtils.sp.getBoolean("agreePrivacy", false))
    }

    @Test
    fun eachTabOpensItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val pager = main.findViewById<ViewPager2>(R.id.vp_main)
        // This is the expected page for each bar item. Item ids and fragment classes do not share
        // names; for example, navigation_tools opens HomeFragment.
        val pages = listOf(
            R.id.navigation_dubber to DubbingFragment::class.java,
            R.id.navigation_dubbing to ToolsFragment::class.java,
            R.id.navigation_popular to PopularFragment::class.java,
            R.id.navigation_mine to MineFragment::class.java,
            R.id.navigation_tools to HomeFragment::class.java,
        )
        for ((item, page) in pages) {
            main.findViewById<View>(item).performClick()
            idle()
            // fragmentList is indexed by the pager's current item, so its order must match the
            // pager's pages.
            assertEquals(page, main.fragmentList[pager.currentItem].javaClass)
            assertTrue(main.fragmentList[pager.currentItem].isResumed)
        }
    }

    @Test
    fun backOnceWarns_newIntentSelectsDubber_auditHidesPopular() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        idle()
        // A single back press only warns with a toast; the activity stays open.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)

        controller.newIntent(Intent(main, MainActivity::class.java))
        idle()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_main)
        assertEquals(R.id.navigation_dubber, nav.selectedItemId)
        // After the new intent, navigation_dubber is selected and the pager shows page 1.
        assertEquals(1, main.findViewById<ViewPager2>(R.id.vp_main).currentItem)
        assertTrue(nav.menu.findItem(R.id.navigation_popular).isVisible)

        // The flag is set before the second activity is built; only the newly built activity is
        // checked against it.
        SPUtils.isAudit = true
        val audited = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val menu = audited.findViewById<BottomNavigationView>(R.id.nav_main).menu
        assertFalse(menu.findItem(R.id.navigation_popular).isVisible)
        // Five items with Popular hidden leave 4 visible.
        assertEquals(4, (0 until menu.size()).count { menu.getItem(it).isVisible })
    }
}
