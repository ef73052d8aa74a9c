/*
 * Loads the membership packages and places an order for one, publishing each outcome through
 * LiveData for the screen to observe. getVipPackages fills packages; payOrder shows a wait dialog
 * and posts the order to payResult. When the order comes back paid, payOrder also fetches the user
 * again and stores them with SPUtils. Failures carry the error message into the same LiveData.
 */
package com.bellelin.flash.ui.member

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.arch.model.bean.PayOrderBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.hideWaitDialog
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showWaitDialog

class MemberViewModel : BaseViewModel() {

    var packages = MutableLiveData<ListDataUiState<MemberPackageBean>>()

    var payResult = MutableLiveData<DataUiState<PayOrderBean>>()

    /**
     * 获取会员套餐
     */
    fun getVipPackages() {
        request({ baseRequest.getVipPackages() }, {
            // The whole list arrives in one answer, so each success is marked as a refresh; an
            // empty list sets isEmpty for the empty view.
            packages.value = ListDataUiState(isRefresh = true, isEmpty = it.isEmpty(), listData = it)
        }, {
            packages.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg)
        })
    }

    /**
     * 下单支付: only a paid order makes the user a member, so the user is read again then
     * @param payType "wechat" or "alipay"
     */
    fun payOrder(packageId: Int, payType: String) {
        showWaitDialog("正在支付...")
        request({ baseRequest.payOrder(packageId, payType) }, { order ->
            hideWaitDialog()
            payResult.value = DataUiState(data = order)
            if (order.paid) {
                // This inner request passes no failure handler, so SPUtils.setUser runs only when
                // the read succeeds.
                request({ baseRequest.getUserInfo() }, { SPUtils.setUser(it) })
            }
        }, {
            // Failure shows the message in a completion dialog and posts a state built from false
            // and the message.
            showCompleteDialog(1, it.errorMsg)
            payResult.value = DataUiState(false, it.errorMsg)
        })
    }
}
