/*
 * Checks sign-in, membership payment and the gates in front of paid features, with the
 * ApiServerRule server answering logins, projects, packages and user info. Tests build
 * MainActivity, LoginActivity, MemberActivity or AboutActivity directly and click views by id.
 * They read the outcome from the user stored in SPUtils, the latest toast or dialog, the started
 * intent, or the events recorded by EventTracker. The gate tests call jumpToActivity and
 * showVipPaymentDialog straight from an activity to see where each user state is sent.
 */
package com.bellelin.flash.member

import analytics.EventTracker
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.http.ApiClient
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.ApiServerRule
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.showVipPaymentDialog
import com.bellelin.flash.signIn
import com.bellelin.flash.startedActivity
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.ai.DubbingSynthesisActivity
import com.bellelin.flash.ui.login.LoginActivity
import com.bellelin.flash.ui.member.MemberActivity
import com.bellelin.flash.ui.mine.AboutActivity
import com.bellelin.flash.ui.mine.MineFragment
import com.bellelin.flash.waitUntil
import kotlinx.coroutines.runBlocking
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
class LoginMemberTest {
    @get:Rule
    val api = ApiServerRule()

    private fun dialogView(id: Int): TextView = ShadowDialog.getLatestDialog().findViewById(id)

    /**
     * Builds main and lets its startup work settle, then clicks a bottom-tab item by id; the
     * second idle lets the tab switch finish before tests look for its views.
     */
    private fun mainOnTab(item: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(item).performClick()
        idle()
        return main
    }

    @Test
    fun loggedOutUserTappingAGatedToolLogsInAndReturns() {
        // Starts as a guest, so the gated video-to-text entry sends the user to LoginActivity.
        val main = mainOnTab(R.id.navigation_dubbing)
        main.findViewById<View>(R.id.ll_video_to_text).performClick()
        val login = startedActivity(main) as LoginActivity
        // The agreement box must be ticked before logging in; the next test shows the login
        // refused without it.
        login.findViewById<View>(R.id.view_cb).performClick()
        login.findViewById<View>(R.id.ll_login).performClick()
        // A successful login finishes its own activity, which is the signal waited for.
        waitUntil { login.isFinishing }
        val user = SPUtils.getUser()!!
        assertTrue(user.userId > 0 && user.token.isNotEmpty())
        // The live user must match the stored one, so observers see the login too.
        assertEquals(user.userId, SPUtils.getUserLive().value!!.userId)
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast())
        idle()
        // Index 4 of main's fragment list is the mine tab.
        val mine = (main.fragmentList[4] as MineFragment).mBinding
        assertEquals(user.nickName, mine.levelText.text.toString()) // the mine tab follows the stored user
    }

    @Test
    fun loginRefusedWithoutTheAgreementTicked() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.ll_login).performClick()
        idle(1000)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast())
        // A refused login stores no user and keeps the login screen open.
        assertNull(SPUtils.getUser())
        assertFalse(login.isFinishing)
    }

    @Test
    fun plainMemberTappingAVipProjectGetsThePaymentDialogWhichOpensTheMemberPage() {
        signIn()
        // A signed-in plain user, whose first popular project needs VIP.
        val main = mainOnTab(R.id.navigation_popular)
        val projects = main.findViewById<RecyclerView>(R.id.rv_projects)
        // Waits until rows exist both in the adapter and as laid-out children, because getChildAt
        // reads only laid-out views.
        waitUntil { (projects.adapter?.itemCount ?: 0) > 0 && projects.childCount > 0 }
        projects.getChildAt(0).performClick()
        idle()
        assertEquals("您还不是会员", dialogView(R.id.tv_dialog_title).text)
        dialogView(R.id.tv_dialog_confirm).performClick()
        // Confirming the dialog opens MemberActivity from main.
        assertTrue(startedActivity(main) is MemberActivity)
    }

    @Test
    fun memberPagePaymentAnsweredUnpaidLeavesThePlainUserAndBackOffersToStay() {
        signIn()
        // The number of finish_payment events before paying, so the check below shows that an
        // unpaid result adds none.
        val payments = EventTracker.INSTANCE.events.count { it.name == "finish_payment" }
        val member = Robolectric.buildActivity(MemberActivity::class.java).setup().get()
        val packages = member.findViewById<RecyclerView>(R.id.rv_member)
        waitUntil { packages.childCount > 1 }
        // Picks package row 1; the check after it shows that selection is exclusive.
        packages.getChildAt(1).performClick()
        idle()
        assertTrue(packages.getChildAt(1).isSelected && !packages.getChildAt(0).isSelected)
        member.findViewById<View>(R.id.rb_alipay).performClick()
        // The payment ends unpaid here. The toast, the stored user and the server's own user info
        // all show no VIP.
        member.findViewById<View>(R.id.tv_open_member).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "支付未完成，您还不是会员" }
        assertFalse(SPUtils.getUser()!!.isVIP)
        assertFalse(runBlocking { ApiClient.apiService.getUserInfo().data }.isVIP)
        assertEquals(payments, EventTracker.INSTANCE.events.count { it.name == "finish_payment" })
        assertFalse(member.isFinishing)

        // Back is caught by a dialog offering to stay, and only its dismiss icon finishes the
        // screen.
        member.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("继续开通", dialogView(R.id.tv_dialog_confirm).text)
        assertFalse(member.isFinishing)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_dialog_dismiss).performClick()
        assertTrue(member.isFinishing)
    }

    @Test
    fun gatesAskForLoginThenVipAndTheFreeQuota() {
        // Reuses one AboutActivity for every step and reads each intent started by jumpToActivity
        // with both flags true.
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.jumpToActivity(DubbingSynthesisActivity::class.java, true, true)
        assertEquals(LoginActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)

        // signIn returns the signed-in user, which is kept to store it again with no uses left.
        val plain = signIn()
        assertTrue(SPUtils.usingStatus) // free uses left
        about.jumpToActivity(DubbingSynthesisActivity::class.java, true, true)
        // A plain user with free uses left is still sent to MemberActivity for this target.
        assertEquals(MemberActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
        // usingStatus follows usingNum: storing the same user with usingNum 0 makes it false.
        SPUtils.setUser(UserBean(plain.userId, token = plain.token, usingNum = 0))
        assertFalse(SPUtils.usingStatus)

        // A VIP user's usingStatus is true, and the VIP reaches DubbingSynthesisActivity.
        signIn(vip = true)
        assertTrue(SPUtils.usingStatus)
        about.jumpToActivity(DubbingSynthesisActivity::class.java, true, true)
        assertEquals(DubbingSynthesisActivity::class.java.name, shadowOf(about).nextStartedActivity.component!!.className)
    }

    @Test
    fun paymentDialogTypes() {
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // Type 3 shows the used-up-quota dialog and type 1 the not-a-member dialog. Dismissing
        // type 3 keeps the activity, while dismissing type 1 finishes it.
        showVipPaymentDialog(about, 3)
        assertEquals("您的免费次数已用尽", dialogView(R.id.tv_dialog_title).text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_dialog_dismiss).performClick()
        assertFalse(about.isFinishing)

        showVipPaymentDialog(about, 1)
        assertEquals("您还不是会员", dialogView(R.id.tv_dialog_title).text)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_dialog_dismiss).performClick()
        assertTrue(about.isFinishing)
    }
}
