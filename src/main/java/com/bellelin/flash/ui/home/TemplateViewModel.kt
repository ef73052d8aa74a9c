/*
 * Fetches template categories and paged templates through the base request helper and posts each
 * result or error as a ListDataUiState to LiveData that the template screens observe. Category
 * results are always posted as a refresh. Template pages track the last page loaded in mPage.
 */
package com.bellelin.flash.ui.home

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.DubberCategoryBean
import com.bellelin.arch.model.bean.TemplateBean

/**
 * Template categories (one tab each) and the paged templates of a category.
 */
class TemplateViewModel : BaseViewModel() {

    var categoryList = MutableLiveData<ListDataUiState<DubberCategoryBean>>()

    var templateList = MutableLiveData<ListDataUiState<TemplateBean>>()
    private var mPage = 1

    /**
     * 获取模版分类
     */
    fun getTemplatesCategory() {
        request({ baseRequest.getTemplateCategory() }, {
            categoryList.value = ListDataUiState(isRefresh = true, isEmpty = it.isEmpty(), listData = it)
        }, {
            categoryList.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg)
        })
    }

    /**
     * 获取分类下的模版: a refresh loads page 1, otherwise the next page
     */
    fun getTemplateList(isRefresh: Boolean, categoryId: Int) {
        // A refresh always asks for page 1, and load-more asks for mPage + 1. mPage moves only
        // once that page arrives. Example: after page 2 loads, a failed request for page 3 keeps
        // mPage at 2, and the next load-more asks for page 3 again.
        val page = if (isRefresh) 1 else mPage + 1
        request({ baseRequest.getTemplateList(categoryId, page) }, {
            mPage = page
            templateList.value = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.isEmpty(),
                isEnd = !it.hasMore(),
                isFirstEmpty = isRefresh && it.isEmpty(),
                listData = it.data
            )
        }, {
            templateList.value = ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh)
        })
    }
}
