/*
 * On launch, checks shared preferences for a stored privacy consent. If consent is stored it goes
 * straight on; otherwise it shows the consent dialog, whose text makes the two document titles
 * clickable. The dialog helpers answer through onConfirmClick with a dialog type string, and that
 * string drives the flow. Agreeing stores the flag and continues. Disagreeing opens the exit
 * dialog, which can reopen the consent dialog or close the app. startMain sets up the ad SDK
 * holder, starts MainActivity and finishes this screen, so the splash does not stay on the back
 * stack.
 */
package com.bellelin.flash.ui

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import app.databinding.AbstractSplashBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.OnDialogListener
import com.bellelin.flash.R
import com.bellelin.flash.TTAdManagerHolder
import com.bellelin.flash.showPrivacyDialog
import com.bellelin.flash.showPrivacyOutDialog
import com.bellelin.flash.ui.mine.HtmlActivity

/**
 * Launcher. On the first start the user must agree to the user agreement and privacy policy; a
 * refusal offers to read them again or to leave. Once agreed (now or on an earlier start) the ad
 * SDK is set up and the main screen opens.
 */
class SplashActivity : BaseVmDbActivity<BaseViewModel, AbstractSplashBinding>(), OnDialogListener {

    companion object {
        private const val KEY_AGREE_PRIVACY = "agreePrivacy"
        private const val AGREEMENT_URL = "https://www.site.example/docs/flash_100.html"
        private const val PRIVACY_URL = "https://www.site.example/docs/flash_101.html"
    }

    override fun getLayoutId(): Int = R.layout.splash_activity

    override fun initView() {
    }

    override fun initData() {
        // The flag defaults to false, so a fresh install or cleared data shows the dialog again.
        if (SPUtils.sp.getBoolean(KEY_AGREE_PRIVACY, false)) {
            startMain()
        } else {
            showPrivacyDialog(privacyText(), this)
        }
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun onCancelClick() {
    }

    override fun onConfirmClick(dialogType: String, value: String) {
        when (dialogType) {
            "agreePrivacy" -> {
                // apply() updates the in-memory preferences at once and writes them to disk in the
                // background.
                SPUtils.sp.edit().putBoolean(KEY_AGREE_PRIVACY, true).apply()
                startMain()
            }
            "disagreePrivacy" -> showPrivacyOutDialog(this)
            "viewAgain" -> showPrivacyDialog(privacyText(), this)
            "exitApp" -> finish()
        }
    }

    private fun startMain() {
        // The ad SDK is set up only here, which both the stored-consent path and the agree path
        // reach, so it never starts before consent.
        TTAdManagerHolder.init(applicationContext)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /** The consent text; its two document names open the documents. */
    private fun privacyText(): SpannableString {
        val text = "欢迎使用${getString(R.string.app_name)}！请您在使用前仔细阅读《用户协议》和《隐私政策》，" +
                "了解我们收集和使用信息的方式。点击“同意并继续”即表示您已阅读并同意上述内容。"
        val span = SpannableString(text)
        linkTo(span, "《用户协议》", AGREEMENT_URL)
        linkTo(span, "《隐私政策》", PRIVACY_URL)
        return span
    }

    private fun linkTo(span: SpannableString, name: String, url: String) {
        // The link covers the first occurrence of the title, from its start index over the title's
        // length. The click passes the document address to HtmlActivity in the extra named
        // courseType.
        val start = span.indexOf(name)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(Intent(this@SplashActivity, HtmlActivity::class.java).putExtra("courseType", url))
            }
        }, start, start + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
