/*
 * Lists VIP packages from MemberViewModel, selects the first one when they arrive, and orders the
 * selected package with the pay method from the radio group. The selection is kept in two places:
 * each package's select flag in the adapter list, and mSelectPackage. selectPackage updates both.
 * The back arrow and system back both go through leave, which closes only for a VIP user and
 * otherwise shows the retention dialog. A paid order reports the price to analytics and closes the
 * screen.
 */
package com.bellelin.flash.ui.member

import android.view.View
import androidx.activity.OnBackPressedCallback
import app.databinding.MemberPageBaseBinding
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.R
import com.bellelin.flash.adapter.MemberPrivilegeAdapter
import com.bellelin.flash.base.BaseActivity
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.sendVolcanoEvent
import com.bellelin.flash.showVipRetentionDialog
import com.bellelin.flash.ui.login.LoginActivity

/**
 * 开通会员: the VIP packages (the first chosen at start), the pay method, and the order. The user
 * becomes a member only when the order comes back paid. Leaving without being a member shows the
 * retention dialog.
 */
class MemberActivity : BaseActivity<MemberViewModel, MemberPageBaseBinding>() {

    lateinit var adapter: MemberPrivilegeAdapter
    private var mSelectPackage: MemberPackageBean? = null

    override fun getLayoutId(): Int = R.layout.member_activity

    override fun initView() {
        adapter = MemberPrivilegeAdapter(mActivity)
        adapter.setOnItemClickListener(object : MemberPrivilegeAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: MemberPackageBean) {
                selectPackage(data)
            }
        })
        mBinding.rvMember.adapter = adapter
        mBinding.ivBack.setOnClickListener { leave() }
        mBinding.tvOpenMember.setOnClickListener { openMember() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                leave()
            }
        })

        mViewModel.packages.observe(this) {
            if (it.isSuccess) {
                adapter.refreshList(it.listData)
                it.listData.firstOrNull()?.let { first -> selectPackage(first) }
            } else {
                showShortToast(it.errMessage)
            }
        }
        mViewModel.payResult.observe(this) {
            val order = it.data ?: return@observe
            if (order.paid) {
                // The price is divided by 100.0, so an actualPrice of 1990 is reported as 19.9;
                // with no package selected, 0.0 is reported.
                sendVolcanoEvent((mSelectPackage?.actualPrice ?: 0) / 100.0, "VIP会员")
                showShortToast("开通成功")
                finish()
            } else {
                showShortToast("支付未完成，您还不是会员")
            }
        }
    }

    override fun initData() {
        mViewModel.getVipPackages()
    }

    override fun onNoRepeatClick(v: View) {
    }

    private fun selectPackage(data: MemberPackageBean) {
        // Flags are matched by identity, so only the tapped instance ends up selected. A null list
        // leaves the flags as they are but still stores the choice.
        adapter.list?.forEach { it.select = it === data }
        mSelectPackage = data
        adapter.notifyDataSetChanged()
    }

    private fun openMember() {
        // A user who is not signed in is sent to login and the order stops here; the tap has to be
        // repeated after signing in.
        if (SPUtils.getUser() == null) {
            jumpToActivity(LoginActivity::class.java, false)
            return
        }
        val selected = mSelectPackage
        if (selected == null) {
            showShortToast("请选择会员套餐")
            return
        }
        // Any choice other than rb_alipay, including no button checked, pays by wechat.
        val payType = if (mBinding.rgPayMethod.checkedRadioButtonId == R.id.rb_alipay) "alipay" else "wechat"
        mViewModel.payOrder(selected.id, payType)
    }

    private fun leave() {
        if (SPUtils.getUser()?.isVIP == true) finish() else showVipRetentionDialog()
    }
}
