package com.bellelin.flash.ui.login

import android.view.View
import app.databinding.LoginBaseBinding
import com.bellelin.flash.R
import com.bellelin.flash.base.BaseActivity

/**
 * 登录: the agreement box must be ticked first; a successful sign-in closes the screen.
 */
class LoginActivity : BaseActivity<LoginViewModel, LoginBaseBinding>() {

    override fun getLayoutId(): Int = R.layout.login_activity

    override fun initView() {
        mBinding.ivLoginBack.setOnClickListener { finish() }
        // the larger touch area over the box ticks it too
        mBinding.viewCb.setOnClickListener {
            // Flips the box exactly as a tap on the box itself would.
            mBinding.cbWelcomeDesc.isChecked = !mBinding.cbWelcomeDesc.isChecked
        }
        mBinding.llLogin.setOnClickListener {
            // Sign-in is refused until the agreement box is ticked.
            if (!mBinding.cbWelcomeDesc.isChecked) {
                showShortToast("请先阅读并同意《用户协议》和《隐私政策》")
                return@setOnClickListener
            }
            mViewModel.login()
        }
        // Only success is handled here; a failure is already shown by the view model's dialog.
        mViewModel.loginResult.observe(this) {
            if (it.isSuccess) {
                showShortToast("登录成功")
                finish()
            }
        }
    }

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }
}
