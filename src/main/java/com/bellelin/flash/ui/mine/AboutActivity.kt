/*
 * Shows the about screen: the back icon closes it, tapping the app name sends an analytics event
 * with a zero amount, and long-pressing the icon shows a toast with the channel read from the
 * application context, the channel read from this activity, and a fixed SDK version string.
 */
package com.bellelin.flash.ui.mine

import android.view.View
import app.databinding.AppInfoBinding
import com.bellelin.arch.BaseApp
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.getChannel
import com.bellelin.flash.R
import com.bellelin.flash.sendVolcanoEvent

class AboutActivity : BaseVmDbActivity<BaseViewModel, AppInfoBinding>(){
    override fun initView() {
        mBinding?.apply {
            titleBar.apply {
                ivBack.setOnClickListener { finish() }
                tvTitle.text = "关于我们"
            }
            tvAppName.setOnClickListener {
                sendVolcanoEvent(
                    amount = 0.0,
                    eventName = "VIP会员"
                )
            }
            appIcon.setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    showLongToast(
                        "baseChannel="
                                + getChannel(BaseApp.mContext)
                                + "-" + "channel=" + getChannel(mActivity)
                                + "-" +
                                "sdkVersion=" + "1.0.0"
                    )
                    // Returning false leaves the long press unconsumed, so the view may still
                    // treat the release as an ordinary click.
                    return false
                }

            })
        }
    }

    override fun getLayoutId(): Int = R.layout.about_activity

    override fun initData() {
    }

    override fun onNoRepeatClick(v: View) {
    }
}
