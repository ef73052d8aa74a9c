/*
 * Loads one category's videos page by page into result, which the screen reads through getResult.
 * Each call asks for page 1 on refresh, or otherwise the page after the last one loaded. The
 * answer tells the list whether it is empty, ended, or its first page came back empty.
 */
package com.bellelin.flash.ui.popular

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.DubberVideoBean

/**
 * Paged showcase videos of one dubber category.
 */
class VideoListViewModel : BaseViewModel() {

    private val result = MutableLiveData<ListDataUiState<DubberVideoBean>>()
    private var mPage = 1

    fun getResult(): MutableLiveData<ListDataUiState<DubberVideoBean>> = result

    /**
     * 获取分类下的视频: a refresh loads page 1, otherwise the next page
     */
    fun getDubbersList(isRefresh: Boolean, categoryId: Int) {
        // Example: after pages 1 and 2 loaded, mPage is 2, so a load-more asks for 3; a refresh
        // asks for 1 whatever mPage is.
        val page = if (isRefresh) 1 else mPage + 1
        request({ baseRequest.getDubberVideos(categoryId, page) }, {
            // mPage moves only on success, so a failed page is asked for again by the next
            // load-more.
            mPage = page
            result.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isEnd = !it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.data
            )
        }, {
            result.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh)
        })
    }
}
