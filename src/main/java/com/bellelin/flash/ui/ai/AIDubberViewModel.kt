/*
 * Loads dubber categories and pages of dubbers, either by category id or from the collected list,
 * and publishes each outcome as a ListDataUiState through LiveData. Both paged loaders share the
 * one page counter and the one result LiveData. A refresh resets the counter before its request,
 * so whichever loader runs next continues from the page the last one reached.
 */
package com.bellelin.flash.ui.ai

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.DubberBean
import com.bellelin.arch.model.bean.DubberCategoryBean

class AIDubberViewModel : BaseViewModel() {
    /**
     * Next page to request. It starts at 1 and returns to 1 on refresh, and only success callbacks
     * advance it, so a failed load asks for the same page again. For example, a refresh loads page
     * 1 and leaves mPage at 2 for the next load-more.
     */
    var mPage = 1

    var result: MutableLiveData<ListDataUiState<DubberBean>> = MutableLiveData()

    var categoryList: MutableLiveData<ListDataUiState<DubberCategoryBean>> = MutableLiveData()

    fun getDubberCategory(needShuffle: Int) {
        // The needShuffle value is passed through unchanged; failure posts isSuccess false with
        // the error message and no list.
        request({ baseRequest.getDubberCategory(needShuffle) }, {
            categoryList.value = ListDataUiState(
                listData = it,
            )
        }, {
            categoryList.value = ListDataUiState<DubberCategoryBean>(
                isSuccess = false, errMessage = it.errorMsg,
            )
        })
    }

    fun getDubbersList(isRefresh: Boolean, id: Int) {
        //获取更多
        if (isRefresh) {
            mPage = 1
        }
        // isFirstEmpty is true only when a refresh returns nothing, which separates an empty list
        // from running out of items while loading more.
        request({ baseRequest.getDubbersList(id, mPage) }, {
            mPage++
            result.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh, isEmpty = it.isEmpty(),
                isEnd = !it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.data
            )
        }, {
            // The failure state keeps isRefresh so the observer can tell a failed refresh from a
            // failed load-more.
            result.value = ListDataUiState<DubberBean>(
                isSuccess = false, errMessage = it.errorMsg,
                isRefresh = isRefresh,
            )

        })
    }

    fun getCollectDubberList(isRefresh: Boolean) {
        //获取更多
        if (isRefresh) {
            mPage = 1
        }
        // Same paging flow as getDubbersList without a category id, and it writes into the same
        // result LiveData.
        request({ baseRequest.getCollectDubberList(mPage) }, {
            mPage++
            result.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh, isEmpty = it.isEmpty(),
                isEnd = !it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.data
            )
        }, {
            result.value = ListDataUiState<DubberBean>(
                isSuccess = false, errMessage = it.errorMsg,
                isRefresh = isRefresh,
            )

        })
    }

}
