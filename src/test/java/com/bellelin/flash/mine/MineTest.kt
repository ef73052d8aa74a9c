/*
 * Drives the Mine tab of MainActivity under Robolectric and checks its user card and menu rows
 * against the user that SPUtils holds. Each test starts from a fresh MainActivity made by
 * mainOnTab. Signing in happens either through the login screen the card opens or through signIn,
 * and the card is read again afterwards. Started screens are checked through the shadow's
 * nextStartedActivity, which removes each start as it is read, so each click that opens a screen
 * is followed by its own check.
 */
package com.bellelin.flash.mine

import androidx.core.view.isVisible
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.login.LoginActivity
import com.bellelin.flash.ui.member.MemberActivity
import com.bellelin.flash.ui.mine.HtmlActivity
import com.bellelin.flash.ui.mine.MyDubbingActivity
import com.bellelin.flash.waitUntil
import com.qiyukf.unicorn.api.Unicorn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineTest {
    @get:Rule
    val api = ApiServerRule()

    @Test
    fun theCardAsksForLoginAndThenShowsTheUser() {
        val main = mainOnTab(R.id.navigation_mine)
        // No user is stored yet, so the level text shows "登录" instead of a name.
        assertEquals("登录", main.mine.levelText.text.toString())

        main.mine.avatarView.performClick()
        val login = startedActivity(main) as LoginActivity
        // viewCb is tapped before llLogin. The test then waits for the login screen to finish and
        // idles before the card in main is read.
        login.mBinding.viewCb.performClick()
        login.mBinding.llLogin.performClick()
        waitUntil { login.isFinishing }
        idle()

        // !! fails the test if the login left no user stored; the card must now carry that user's
        // nickName.
        val user = SPUtils.getUser()!!
        assertEquals(user.nickName, main.mine.levelText.text.toString())
        assertTrue(main.mine.idText.isVisible) // 开通会员, shown to a user who is not a member
        main.mine.recyclerView.menuRow("开通会员").performClick()
        assertEquals(MemberActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.mine.recyclerView.menuRow("新手教程").performClick()
        assertEquals(HtmlActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        idle(600) // the card's taps count once per half second
        main.mine.tagText.performClick() // 我的配音
        assertEquals(MyDubbingActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun recordsAndCustomerServiceAskForLoginFirst() {
        val main = mainOnTab(R.id.navigation_mine)
        main.mine.tagText.performClick() // 我的配音
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val before = Unicorn.getUserInfo()
        main.mine.recyclerView.menuRow("在线客服").performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // This is an identity comparison: Unicorn still returns the same object as before, so the
        // signed-out tap set no user info.
        assertTrue(before === Unicorn.getUserInfo())

        // main was built while signed out, so the next tap checks that the row reads the sign-in
        // state at click time.
        val user = signIn()
        main.mine.recyclerView.menuRow("在线客服").performClick()
        val info = Unicorn.getUserInfo()
        assertEquals(user.userId.toString(), info.userId)
        assertEquals(user.token, info.authToken) // the service checks the user by the user's own token
        assertTrue(info.data.contains(user.nickName))
        assertEquals("在线客服", Unicorn.getServiceTitle())
    }

    @Test
    fun aMemberCardShowsTheDueDateInsteadOfTheOffer() {
        val user = signIn(vip = true)
        val main = mainOnTab(R.id.navigation_mine)
        assertFalse(main.mine.idText.isVisible)
        assertTrue(main.mine.balanceText.isVisible)
        assertEquals(user.vipDueDate(), main.mine.balanceText.text.toString())
        // This stops the due-date check from passing on two empty strings.
        assertNotEquals("", user.vipDueDate())
    }
}
