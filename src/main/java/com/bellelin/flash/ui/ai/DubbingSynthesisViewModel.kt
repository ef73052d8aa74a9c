/*
 * Runs two dubbing-task requests and publishes their results through LiveData for observers.
 * Submitting posts a new task bean, and querying posts the task info. Each result is tagged with
 * the caller's format and link operation so observers can act on it. Both go through request with
 * success and failure lambdas, and any failure shows a completion dialog with the error message.
 */
package com.bellelin.flash.ui.ai

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.DubbingTaskBean
import com.bellelin.arch.model.bean.DubbingTaskInfoBean
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showWaitDialog

class DubbingSynthesisViewModel : BaseViewModel() {

    var taskBean = MutableLiveData<DubbingTaskBean>()

    //查询任务
    var taskInfoBean = MutableLiveData<DubbingTaskInfoBean>()

    fun queryDubbingTask(taskId: String, format: String, operation: String) {
        request({
            baseRequest.queryDubbingTask(taskId)
        }, {
            // Only "mp3", "wav" and "mp4" post a value; any other format leaves taskInfoBean
            // unchanged.
            when(format){
                "mp3"->{
                    it.mFormat = format
                    it.mLinkOperation = operation
                    taskInfoBean.value = it
                }
                "wav"->{
                    it.mFormat = format
                    it.mLinkOperation = operation
                    taskInfoBean.value = it
                }
                "mp4"->{
                    it.mFormat = format
                    it.mLinkOperation = operation
                    taskInfoBean.value = it
                }
            }
        }, {
            showCompleteDialog(1, it.errorMsg)
        })
    }


    /**
     * 提交合成
     */
    fun submitDubbingTask(taskId: String, formatStr: String, operation: String) {
        showWaitDialog("正在合成")
        request({
            baseRequest.submitDubbingTask(taskId, formatStr)
        }, {
            // Only the taskId comes from the response; format and operation are the caller's
            // arguments.
            taskBean.value =
                DubbingTaskBean(taskId = it.taskId, mFormat = formatStr, mLinkOperation = operation)
        }, {
            showCompleteDialog(1, it.errorMsg)
        })
    }


}
