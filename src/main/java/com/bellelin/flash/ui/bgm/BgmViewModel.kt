/*
 * Loads background-music categories and pages of music through the base request helper. Each
 * result or error is posted as a ListDataUiState to LiveData that the picker screens observe.
 * mPage holds the last page that loaded successfully, and selectBgmBean holds the music chosen so
 * far for the picker's bar.
 */
package com.bellelin.flash.ui.bgm

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.BgmBean
import com.bellelin.arch.model.bean.DubberCategoryBean

/**
 * Background music: the categories, the paged music of a category, and the music chosen so far
 * (shown in the picker's bar).
 */
class BgmViewModel : BaseViewModel() {

    private val selectBgmBean = MutableLiveData<BgmBean>()

    var categoryList = MutableLiveData<ListDataUiState<DubberCategoryBean>>()

    var bgmList = MutableLiveData<ListDataUiState<BgmBean>>()
    private var mPage = 1

    fun getSelectBgmBean(): MutableLiveData<BgmBean> = selectBgmBean

    /**
     * 获取背景音乐分类
     */
    fun getBgmCategory() {
        request({ baseRequest.getBgmCategory() }, {
            // Category results are always posted as a refresh, with isEmpty taken from the
            // returned list.
            categoryList.value = ListDataUiState(isRefresh = true, isEmpty = it.isEmpty(), listData = it)
        }, {
            categoryList.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg)
        })
    }

    /**
     * 获取分类下的背景音乐: a refresh loads page 1, otherwise the next page
     */
    fun getBgmList(isRefresh: Boolean, categoryId: Int) {
        // mPage moves only when a request succeeds, so a failed load-more retries the same page.
        // Example: after page 3 loads, a failed request for page 4 leaves mPage at 3, and the next
        // load-more asks for page 4 again.
        val page = if (isRefresh) 1 else mPage + 1
        request({ baseRequest.getBgmList(categoryId, page) }, {
            mPage = page
            bgmList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isEnd = !it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.data
            )
        }, {
            bgmList.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh)
        })
    }
}
