/*
 * Checks the Popular tab (fragmentList index 3): its three projects load, and the first one shows
 * the right star row. Opening a project needs a member. Taps while signed out and while signed in
 * without membership both show the "您还不是会员" dialog and start nothing; a member's tap opens
 * HtmlActivity with the project's url. A downward drag over the list must replace the view model's
 * resultList value.
 */
package com.bellelin.flash.popular

import android.widget.ImageView
import android.widget.TextView
import app.databinding.ProfitableProjectBinding
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.drag
import com.bellelin.flash.idle
import com.bellelin.flash.mine.binding
import com.bellelin.flash.mine.mainOnTab
import com.bellelin.flash.mine.row
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.mine.HtmlActivity
import com.bellelin.flash.ui.popular.PopularFragment
import com.bellelin.flash.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PopularTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun aProjectOpensForMembersOnly() {
        val main = mainOnTab(R.id.navigation_popular)
        val popular = main.fragmentList[3] as PopularFragment
        waitUntil { popular.adapter.itemCount == 3 }
        val row = popular.mBinding.recyclerView.row(0)
        val project = row.binding<ProfitableProjectBinding>()
        assertEquals("短视频配音接单", project.tvProjectName.text.toString())
        // Each star's resource id is read from the drawable Robolectric recorded, giving a list of
        // five ids to compare.
        val stars = (0 until 5).map { shadowOf((project.llItemStarts.getChildAt(it) as ImageView).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.icon_start_sel, R.drawable.icon_start_sel) + List(3) { R.drawable.icon_start_def }, stars)

        for (vip in listOf(null, false)) { // signed out, then signed in without membership
            if (vip != null) signIn(vip = vip)
            row.performClick()
            idle()
            assertEquals("您还不是会员", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_title)!!.text.toString())
            // A null result means the tap opened no screen.
            assertNull(shadowOf(main).nextStartedActivity)
            ShadowDialog.getLatestDialog().dismiss()
        }

        signIn(vip = true)
        row.performClick()
        val page = startedActivity(main) as HtmlActivity
        // The project's url travels in the "courseType" extra and must be the last url the web
        // view loaded.
        assertEquals(popular.adapter.list!![0]!!.url, page.intent.getStringExtra("courseType"))
        assertEquals(page.intent.getStringExtra("courseType"), shadowOf(page.mBinding.webView).lastLoadedUrl)
    }

    @Test
    fun aFingerPulledDownOverTheProjectsReloadsThem() {
        val main = mainOnTab(R.id.navigation_popular)
        val popular = main.fragmentList[3] as PopularFragment
        waitUntil { popular.adapter.itemCount == 3 }
        val loaded = popular.mViewModel.resultList.value
        val list = popular.mBinding.recyclerView // at the top of the scrolling page
        drag(list, 0f, 0.9f * list.height)
        // The comparison is by reference, so only a newly posted list counts as a reload, even if
        // its contents equal the old one.
        waitUntil { popular.mViewModel.resultList.value !== loaded }
    }
}
