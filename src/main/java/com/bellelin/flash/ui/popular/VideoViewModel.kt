/*
 * Toggles and reads a dubber's collect state; both calls post to the one collectStatus LiveData
 * that the screen reads through getCollectStatus.
 */
package com.bellelin.flash.ui.popular

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.CollectUiState

/**
 * Collect state of the dubbers of the video feed: toggled by the user, or re-read for a dubber.
 */
class VideoViewModel : BaseViewModel() {

    private val collectStatus = MutableLiveData<CollectUiState>()

    fun getCollectStatus(): MutableLiveData<CollectUiState> = collectStatus

    /**
     * 更改收藏状态
     */
    fun updCollectStatus(id: Int) {
        request({ baseRequest.updCollectStatus(id) }, {
            // The dubber id goes into the state so the observer can tell which dubber the answer
            // belongs to, since both methods share one LiveData.
            collectStatus.value = CollectUiState(isCollect = it.isCollect, dubberId = id)
        }, {
            // The error state carries only the message, with no dubberId.
            collectStatus.value = CollectUiState(isSuccess = false, errMessage = it.errorMsg)
        })
    }

    /**
     * 查询收藏状态
     */
    fun getDubberCollectStatus(id: Int) {
        request({ baseRequest.getDubberCollectStatus(id) }, {
            collectStatus.value = CollectUiState(isCollect = it.isCollect, dubberId = id)
        }, {
            collectStatus.value = CollectUiState(isSuccess = false, errMessage = it.errorMsg)
        })
    }
}
