/*
 * Holds the page counter for the copywriting list. Each backend page is turned into a
 * ListDataUiState and posted on result.
 */
package com.bellelin.flash.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.CopywritingRecordBean

class MyCopywritingViewModel : BaseViewModel() {
    /**
     * Next page to request. The counter is reset to 1 by a refresh and advanced only on success,
     * so a failed load-more retries the same page. For example, a refresh fetches page 1 and
     * leaves 2; the next load-more fetches 2 and leaves 3.
     */
    private var mPage = 1

    var result: MutableLiveData<ListDataUiState<CopywritingRecordBean>> = MutableLiveData()

    fun queryUserAllCopywriting(isRefresh: Boolean) {
        if (isRefresh) {
            mPage = 1
        }
        request({
            baseRequest.queryUserAllCopywritingTask(mPage)
        }, onSuccess = {
            response -> mPage++
            result.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = response.isEmpty(),
                isFirstEmpty = isRefresh && response.isEmpty(),
                isEnd = !response.hasMore(),
                listData = response.data,
            )
        }, onError = { error ->
            result.value = ListDataUiState<CopywritingRecordBean>(
                isSuccess = false,
                errMessage = error.errorMsg,
                isRefresh = isRefresh
            )
        })
    }
}
