/*
 * Opens About from the settings list and checks that one click on the app name records exactly one
 * finish_payment event, with fixed event and goods fields, a zero amount, a non-empty app name, a
 * positive numeric time and a date in yyyy-MM-dd HH:mm:ss form.
 */
package com.bellelin.flash.mine

import analytics.EventTracker
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.mine.AboutActivity
import com.bellelin.flash.ui.mine.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun tappingTheAppNameSendsThePaymentEventWithItsFields() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.mBinding.listView.menuRow("关于我们").performClick()
        val about = startedActivity(settings) as AboutActivity
        // Events recorded before the click are counted, so drop(sent).single() sees only the event
        // from the click and fails if it sent none or several.
        val sent = EventTracker.INSTANCE.events.size

        about.mBinding.tvAppName.performClick()

        val event = EventTracker.INSTANCE.events.drop(sent).single()
        assertEquals("finish_payment", event.name)
        assertEquals("付费", event.params.getString("event_name"))
        assertEquals("VIP会员", event.params.getString("goods_type"))
        assertEquals(0.0, event.params.getDouble("amount"), 0.0)
        assertTrue(event.params.getString("app_name").isNotEmpty())
        assertTrue(event.params.getString("time").toLong() > 0)
        assertTrue(event.params.getString("event_date").matches(Regex("""\d{4}-\d\d-\d\d \d\d:\d\d:\d\d""")))
    }
}
