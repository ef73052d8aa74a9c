/*
 * Activity that inflates txt_extract_activity with a plain BaseViewModel; its init and click hooks
 * are empty, so it only displays the layout.
 */
package com.bellelin.flash.ui.ai

import android.view.View
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.flash.R
import com.bellelin.flash.base.BaseActivity
import app.databinding.TxtExtractActivityBinding

class TxtExtractActivity : BaseActivity<BaseViewModel, TxtExtractActivityBinding>() {
    override fun initView() {
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.txt_extract_activity
    }

    override fun initData() {
    }

}
