/*
 * Shows AIDubberFragment with the "look" argument in the content container and reacts to
 * recommended dubbers from the activity-scoped MainViewModel. A successful, non-empty
 * recommendation shows the recommend dialog to non-members and posts the first dubber's id on the
 * "dubberId" event across processes.
 */
package com.bellelin.flash.ui.ai

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.utils.loge
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.R
import com.bellelin.flash.showMainRecommendDialog
import com.bellelin.flash.ui.MainViewModel
import app.databinding.ClickableFrameBinding

class AIFragment : BaseVmDbFragment<AIViewModel, ClickableFrameBinding>() {
    private val mainVM: MainViewModel by activityViewModels()
    override fun getLayoutId(): Int = R.layout.ai_fragment

    override fun initView() {
        loge(SPUtils.sp.getInt("usingNum", 0).toString(), SPUtils.TAG)
        mBinding.clickListener = this
        childFragmentManager.commit {
            replace(R.id.fl_content, AIDubberFragment.newInstance("look"))
        }
        mainVM.recommendDubbers.observe(this) { state ->
            if (state != null && state.isSuccess && !state.isEmpty) {
                // A missing user or null vipGrade counts as 0, so users without a user record also
                // see the dialog.
                if ((SPUtils.getUser()?.vipGrade ?: 0) <= 0)//非会员才展示
                    showMainRecommendDialog(mActivity, state.listData)
                // This runs for members too; the isEmpty check above keeps index 0 in range.
                LiveEventBus.get<Int>("dubberId").postAcrossProcess(state.listData[0].id)
            }
        }
    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }
}
