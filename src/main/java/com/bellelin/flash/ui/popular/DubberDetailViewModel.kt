/*
 * Loads dubber details and toggles the collect status through baseRequest. Each outcome is
 * published as a UI state in LiveData for DubberDetailActivity to observe.
 */
package com.bellelin.flash.ui.popular

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.CollectUiState
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.DubberDetailsBean

class DubberDetailViewModel : BaseViewModel(){

    /**
     * Holds either a success state carrying the details or isSuccess=false with the error message.
     */
    var result = MutableLiveData<DataUiState<DubberDetailsBean?>>()

    var collectStatus = MutableLiveData<CollectUiState?>()

    /**
     * 获取配音员详情
     */
    fun getDubberDetail(id : Int) {
        request({ baseRequest.getDubberDetail(id) }, {
            result.value = DataUiState(data = it)
        }, {
            result.value = DataUiState(isSuccess = false, errMessage = it.errorMsg)
        })
    }

    /**
     * 更改收藏状态
     */
    fun updCollectStatus(id : Int) {
        request({ baseRequest.updCollectStatus(id) }, {
            // The requested id is copied into the success state; the failure state carries neither
            // id nor collect value.
            collectStatus.value = CollectUiState(isCollect = it.isCollect, dubberId = id)
        }, {
            collectStatus.value = CollectUiState(isSuccess = false, errMessage = it.errorMsg)
        })
    }
}
