/*
 * Holds the data the mine screen observes: the user comes from SPUtils as LiveData, and
 * getUserVipPurchaseInfo fills resultList with a ListDataUiState.
 */
package com.bellelin.flash.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.data.UserBean
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.PurchaseInfo
import com.bellelin.arch.utils.SPUtils

class MineViewModel : BaseViewModel() {
    var user: MutableLiveData<UserBean?> = SPUtils.getUserLive()
    var resultList = MutableLiveData<ListDataUiState<PurchaseInfo>>()
    fun getUserVipPurchaseInfo(userId: String) {
        // Both outcomes are posted to resultList: success carries the returned list with an empty
        // error message, and failure carries the error text with no list data.
        request({ baseRequest.getUserVipPurchaseInfo(userId) },
            onSuccess = {
                resultList.value = ListDataUiState(
                    isSuccess = true,
                    errMessage = "",
                    listData = it
                )
            }, { error ->
                resultList.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = error.errorMsg,
                )
            })
    }
}
