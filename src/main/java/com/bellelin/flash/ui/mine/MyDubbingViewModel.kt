/*
 * Loads the user's dubbing tasks one page at a time and publishes every outcome through result as
 * a ListDataUiState. mPage is the only state kept between calls: a refresh resets it to 1, and
 * each successful load moves it on.
 */
package com.bellelin.flash.ui.mine

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.DubbingTaskInfoBean

class MyDubbingViewModel  : BaseViewModel() {
    private var mPage = 1
    var result = MutableLiveData<ListDataUiState<DubbingTaskInfoBean>>()

    fun queryUserAllDubbing(isRefresh: Boolean) {
        if (isRefresh)  mPage = 1

        request({ baseRequest.queryUserAllDubbingTask(mPage) },
            { response ->
                ++mPage
                result.value =
                    ListDataUiState(isSuccess = true, isRefresh = isRefresh, isEmpty = response.isEmpty(),
                        isEnd = !response.hasMore(), isFirstEmpty = isRefresh && response.isEmpty(),
                        listData = response.data)
            }, { error ->
                result.value =
                    ListDataUiState(false, error.errorMsg, isRefresh)
            }
        )
    }
}
