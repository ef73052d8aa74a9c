/*
 * Loads the home screen's data through request and publishes each outcome on its own
 * MutableLiveData, either as a success state with the data or as a failure state with the error
 * message. There are four loads: copywriting categories, paged copywriting lists, link parsing and
 * recognition-task submission. Each one passes request a fetch block, a success block and an error
 * block. The paged list keeps its page number in mPage between calls. Link parsing and task
 * submission open a wait dialog before their request and show a completion dialog when it fails.
 */
package com.bellelin.flash.ui.home

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.CopywritingListBean
import com.bellelin.arch.model.bean.DubberCategoryBean
import com.bellelin.arch.model.bean.DubbingTaskBean
import com.bellelin.arch.model.bean.VideoAnalysisBean
import com.bellelin.flash.hideWaitDialog
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showWaitDialog

class HomeViewModel : BaseViewModel() {

    var result = MutableLiveData<DataUiState<ArrayList<DubberCategoryBean>>>()
    var submitTaskResult = MutableLiveData<DataUiState<DubbingTaskBean>>()

    // 链接解析结果
    var linkResult = MutableLiveData<DataUiState<VideoAnalysisBean>>()

    // 返回文案
    var resultList = MutableLiveData<ListDataUiState<CopywritingListBean>>()
    /**
     * Page last requested by getCategoryList; starts at 1 and is only changed there.
     */
    var mPage = 1


     /**
      * On success the category list is wrapped with DataUiState's other fields left at their
      * defaults; on failure the success flag is false and errorMsg is carried as the message.
      */
     fun getCategory() {
        request(
            {
                baseRequest.getCopywritingCategory()
            },
            {
                result.value =
                    DataUiState(
                        data = it,
                    )
            },
            {
                result.value =
                    DataUiState(false, errMessage = it.errorMsg)
            }
        )
    }




    /**
     * 获取分类下的文案
     */
    fun getCategoryList( isRefresh: Boolean, categoryId: Int) {
        // Refresh resets paging to the first page; any other call advances mPage before the
        // request and steps it back when that request fails, so the page is asked again. mPage is
        // shared across categories, so switching categoryId needs a refresh.
        if (isRefresh) {
            mPage = 1
        } else {
            mPage++
        }
        request(
            {
                baseRequest.getCopywritingList(
                    categoryId, mPage
                )
            },
            {
                // isFirstEmpty is set only when a refresh comes back empty, so observers can tell
                // an empty screen from a load-more with nothing new. Example: a refresh with no
                // items gives isEmpty and isFirstEmpty both true, while a load-more with no items
                // gives isEmpty true and isFirstEmpty false.
                resultList.value =
                    ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        isEnd = !it.hasMore(),
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        listData = (it.data)
                    )
            },
            {
                if (!isRefresh) mPage--
                resultList.value =
                    ListDataUiState(isSuccess = false, errMessage = it.errorMsg, isRefresh = isRefresh)
            }
        )
    }

    /**
     * 获取视频解析
     */
    fun getMaterial(link: String) {
        showWaitDialog("正在解析...")
        request(
            { baseRequest.getUnifyMaterial(link) },
            { linkResult.value = DataUiState(data = it) },
            {
                // The failure state is posted before the completion dialog opens, with icon 1 and
                // the same errorMsg.
                linkResult.value = DataUiState(false, errMessage = it.errorMsg)
                showCompleteDialog(1, it.errorMsg)
            }
        )
    }


    /**
     * 提交任务
     */
    fun submitRecognitionTask(url: String, media: String, taskType: String) {
        showWaitDialog("正在提交...")
        request(
            { baseRequest.submitRecognitionTask(url, media, taskType) },
            { submitTaskResult.value = DataUiState(data = it) ; hideWaitDialog()},
            {
                submitTaskResult.value = DataUiState(false, errMessage = it.errorMsg)
                // The dialog text comes from the exception message, falling back to "请求失败" when
                // that is null, while the LiveData state carries errorMsg.
                showCompleteDialog(icon = 1, content = it.message ?: "请求失败")
            }
        )
    }

}
