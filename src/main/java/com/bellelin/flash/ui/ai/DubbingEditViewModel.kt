/*
 * Runs the dubbing network calls through the base request helper and publishes each outcome on
 * LiveData. Those outcomes are dubber details, a created task id, a submitted task and a queried
 * task's details. Submit and query copy the caller's format and operation strings onto their
 * results. Their failures only show a completion dialog and leave the LiveData untouched.
 */
package com.bellelin.flash.ui.ai

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.DubberDetailsBean
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.model.bean.DubbingTaskBean
import com.bellelin.arch.model.bean.DubbingTaskInfoBean
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showWaitDialog
import java.util.HashMap

class DubbingEditViewModel : BaseViewModel() {

    //合成列表任务任务详情
    var taskInfoBean: MutableLiveData<DubbingTaskInfoBean> = MutableLiveData()

    //合成任务
    var taskBean: MutableLiveData<DubbingTaskBean> = MutableLiveData()

    //创建合成列表任务
    var createTaskResult: MutableLiveData<DubbingTaskBean> = MutableLiveData()

    //获取配音员详情
    var detailsResult: MutableLiveData<DataUiState<DubberDetailsBean>> = MutableLiveData()

    //获取配音员详情
    fun getDubberDetail(id: Int) {
        request({
            baseRequest.getDubberDetail(id)
        }, {
            // Success and failure post to the same DataUiState stream, and failure carries false
            // plus the error message.
            detailsResult.value = DataUiState(data = it)
        }, {
            detailsResult.value = DataUiState(false, errMessage = it.errorMsg)
        })
    }

    fun submitDubbingTask(map: HashMap<String, Any>) {

    }

    //提交
    fun submitDubbingTask(taskId: String, formatStr: String, operation: String) {
        request({
            baseRequest.submitDubbingTask(taskId, formatStr)
        }, {
            // The response supplies only the task id, while format and operation are echoed back
            // from the caller's arguments.
            taskBean.value = DubbingTaskBean(
                taskId = it.taskId,
                mFormat = formatStr,
                mLinkOperation = operation
            )

        }, {
            showCompleteDialog(1, it.errorMsg)
        })
    }

    //查询任务
    fun queryDubbingTask(taskId: String, formatStr: String, operation: String) {
        request({
            baseRequest.queryDubbingTask(taskId)
        }, {
            // Modifies the returned bean in place before posting it, so observers see the caller's
            // format and operation alongside the server's data.
            it.mFormat = formatStr
            it.mLinkOperation = operation
            taskInfoBean.value = it
        }, {
            showCompleteDialog(1, it.errorMsg)
        })
    }

    //创建合成任务
    fun createDubbingTask(contentBean: DubbingContentBean) {
        // The wait dialog opens before the request is sent.
        showWaitDialog("正在合成")
        request({
            baseRequest.createDubbingTask(contentBean.dubbingMap)
        }, {
            createTaskResult.value = DubbingTaskBean(
                success = true,
                taskId = it.taskId
            )
        }, {
            // A failed create still posts a result, with success false and an empty taskId, so
            // observers can tell failure from success without a separate error stream.
            createTaskResult.value = DubbingTaskBean(
                success = false,
                errorMsg = it.errorMsg,
                taskId = ""
            )
            showCompleteDialog(1, it.errorMsg)
        })

    }
}
