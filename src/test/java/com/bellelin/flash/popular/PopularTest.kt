package com.bellelin.flash.popular

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import app.databinding.ProfitableProjectBinding
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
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
        val stars = (0 until 5).map { shadowOf((project.llItemStarts.getChildAt(it) as ImageView).drawable).createdFromResId }
        assertEquals(listOf(R.drawable.icon_start_sel, R.drawable.icon_start_sel) + List(3) { R.drawable.icon_start_def }, stars)

        for (vip in listOf(null, false)) { // signed out, then signed in without membership
            if (vip != null) signIn(vip = vip)
            row.performClick()
            idle()
            assertEquals("您还不是会员", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_dialog_title)!!.text.toString())
            assertNull(shadowOf(main).nextStartedActivity)
            ShadowDialog.getLatestDialog().dismiss()
        }

        signIn(vip = true)
        row.performClick()
        val page = startedActivity(main) as HtmlActivity
        assertEquals(popular.adapter.list!![0]!!.url, page.intent.getStringExtra("courseType"))
        assertEquals(page.intent.getStringExtra("courseType"), shadowOf(page.mBinding.webView).lastLoadedUrl)
    }

    @Test
    fun aFingerPulledDownOverTheProjectsReloadsThem() {
        val main = mainOnTab(R.id.navigation_popular)
        val popular = main.fragmentList[3] as PopularFragment
        waitUntil { popular.adapter.itemCount == 3 }
        val loaded = popular.mViewModel.resultList.value
        // drawn down over the list at the top of the scrolling page, through the window as a touch goes
        val list = popular.mBinding.recyclerView
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, part: Float) = main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(start,
            SystemClock.uptimeMillis(), action, at[0] + list.width / 2f, at[1] + list.height * part, 0))
        touch(MotionEvent.ACTION_DOWN, 0.05f)
        for (step in 1..9) touch(MotionEvent.ACTION_MOVE, 0.05f + 0.1f * step)
        touch(MotionEvent.ACTION_UP, 0.95f)
        waitUntil { popular.mViewModel.resultList.value !== loaded }
    }
}
