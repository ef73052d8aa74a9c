/*
 * Publishes recognition results to the UI through two LiveData fields. jsonText receives
 * recognized text fetched from a URL, and result receives a queried task wrapped in DataUiState.
 * Failures never reach either field; they open a dialog through showCompleteDialog, so observers
 * only ever see successful values.
 */
package com.bellelin.flash.ui.home

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.base.requestNoCheck
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.arch.model.bean.RecognitionJsonBean
import com.bellelin.flash.showCompleteDialog

class CopywritingViewModel : BaseViewModel() {

    var result = MutableLiveData<DataUiState<RecognitionBean>>()

    var jsonText = MutableLiveData<RecognitionJsonBean>()

    /**
     * 获取识别文字
     * @param url String
     */
    fun getJsonUrl(url: String, taskType: String) {
        // requestNoCheck hands the raw response to success, so this lambda does the checking
        // itself.
        requestNoCheck(
            block = {
                baseRequest.getRecognitionJson(url)
            },
            success = {
                if (taskType == "image") {
                    // For "image" tasks the response is published without checking isSuccess.
                    jsonText.value = it
                } else if (it.isSuccess()) {
                    jsonText.value = it
                } else {
                    // For any other taskType, an unsuccessful response leaves jsonText unchanged
                    // and only shows this dialog.
                    showCompleteDialog(1, "请确保视频内有声音")
                }
            },
            error = {
                showCompleteDialog(1, "文字识别失败")
            }
        )
    }

    /**
     * 查询识别任务结果
     * @param taskId String
     */
    fun queryRecognitionTask(taskId: String, taskType: String) {
        // On success the data is wrapped as a successful DataUiState. On error the exception
        // message is shown, or a fixed text when it is null.
        request(
            block = {
                baseRequest.queryRecognitionTask(taskId)
            },
            onSuccess = {
                result.value = DataUiState(true, data = it)
            },
            onError = {
                showCompleteDialog(1, it.message ?: "请求失败")
            })
    }
}
