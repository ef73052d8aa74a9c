/*
 * Drives HtmlActivity's WebView through its Robolectric shadow, calling the chrome client's title
 * callback and the view client's URL override directly instead of loading real pages. The
 * courseType extra carries the URL to show. The agreement and privacy pages opened from settings
 * keep their own titles, while other pages take the title the web page reports. The follow helper
 * builds a main-frame GET request with a user gesture and returns whether the activity took the
 * URL over itself.
 */
package com.bellelin.flash.mine

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.mine.HtmlActivity
import com.bellelin.flash.ui.mine.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HtmlTest {

    private val HtmlActivity.shownTitle get() = mBinding.includedToolbar.tvTitle.text.toString()

    private fun HtmlActivity.pageTitle(title: String?) =
        shadowOf(mBinding.webView).webChromeClient.onReceivedTitle(mBinding.webView, title)

    private fun HtmlActivity.follow(url: String): Boolean =
        shadowOf(mBinding.webView).webViewClient.shouldOverrideUrlLoading(mBinding.webView, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })

    /**
     * Builds the activity with the URL to show passed in the courseType extra.
     */
    private fun page(url: String) =
        Robolectric.buildActivity(HtmlActivity::class.java, Intent().putExtra("courseType", url)).setup().get()

    @Test
    fun agreementAndPrivacyPagesKeepTheirTitlesOtherPagesTakeThePageTitle() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.mBinding.listView.menuRow("用户协议").performClick()
        val agreement = startedActivity(settings) as HtmlActivity
        settings.mBinding.listView.menuRow("隐私政策").performClick()
        val privacy = startedActivity(settings) as HtmlActivity
        // Both pages receive the same page title, yet each keeps its own fixed title.
        agreement.pageTitle("Page")
        privacy.pageTitle("Page")
        assertEquals("用户协议", agreement.shownTitle)
        assertEquals("隐私政策", privacy.shownTitle)

        val project = page("http://localhost:8686/media/project/0.html")
        // The toolbar is empty until the page reports a title, and a null title shows the fallback
        // text.
        assertEquals("", project.shownTitle)
        project.pageTitle("短视频配音接单")
        assertEquals("短视频配音接单", project.shownTitle)
        project.pageTitle(null)
        assertEquals("详情", project.shownTitle)
    }

    @Test
    fun otherSchemesGoOutAsIntentsWebLinksStayInThePage() {
        val html = page("http://localhost:8686/media/project/0.html")

        // false means the WebView loads the link itself, which lastLoadedUrl confirms, and no
        // intent starts.
        assertFalse(html.follow("https://localhost:8686/media/project/1.html"))
        assertEquals("https://localhost:8686/media/project/1.html", shadowOf(html.mBinding.webView).lastLoadedUrl)
        assertNull(shadowOf(html).nextStartedActivity)

        // true means the activity took the link over, sending an implicit VIEW intent with the
        // browsable category.
        assertTrue(html.follow("market://details?id=com.bellelin.flash"))
        val intent = shadowOf(html).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://details?id=com.bellelin.flash", intent.dataString)
        assertTrue(intent.hasCategory(Intent.CATEGORY_BROWSABLE))
        // With no component set, the system picks the app that handles the scheme.
        assertNull(intent.component)
    }
}
