/*
 * Wraps the dubbing backend calls for the main screen. Each public method starts a request through
 * the base class's request helper, and its callbacks post the outcome into a LiveData field that
 * the UI observes. Submit and query take a task id, such as the one posted by create, and carry
 * the format and operation strings into the beans they post. Create, submit and query failures
 * show a completion dialog with the server's error message. Dubber list and detail failures are
 * posted as failed UI states instead.
 */
package com.bellelin.flash.ui

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.model.bean.DubberBean
import com.bellelin.arch.model.bean.DubberDetailsBean
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.model.bean.DubbingTaskBean
import com.bellelin.arch.model.bean.DubbingTaskInfoBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showWaitDialog
import analytics.EventTracker

class MainViewModel : BaseViewModel() {

    //创建合成任务结果
    var createTaskResult = MutableLiveData<DubbingTaskBean>()

    //提交合成任务结果
    var taskBean = MutableLiveData<DubbingTaskBean>()

    //查询合成任务结果
    var taskInfoBean = MutableLiveData<DubbingTaskInfoBean>()

    //推荐配音员列表结果
    var recommendDubbers = MutableLiveData<ListDataUiState<DubberBean>>()

    //推荐配音员详情
    var detailsResult = MutableLiveData<DataUiState<DubberDetailsBean>>()

    fun createDubbingTask(contentBean: DubbingContentBean) {
        showWaitDialog("正在合成")
        // On success the posted bean has the flag true and the returned task id; on error it has
        // false, the error message and an empty third argument.
        request({
            baseRequest.createDubbingTask(contentBean.dubbingMap)
        }, onSuccess = {
            createTaskResult.value = DubbingTaskBean(true, taskId = it.taskId)
        }, onError = {
            createTaskResult.value = DubbingTaskBean(false, it.errorMsg, "")
            showCompleteDialog(1, it.errorMsg)
        })
    }

    fun getDubberDetail(id: Int) {
        request({
            // A successful result is wrapped with the state's default flags, and an error posts
            // false with the message, so observers read both cases from one field.
            baseRequest.getDubberDetail(id)
        }, onSuccess = {
            detailsResult.value = DataUiState(data = it)
        }, onError = {
            detailsResult.value = DataUiState(false, it.errorMsg)
        })
    }

    /**
     * The fetched user is stored with SPUtils before EventTracker gets its userId as a string. A failure
     * is silently ignored, so nothing is stored.
     */
    fun getUserInfo() {
        request({
            baseRequest.getUserInfo()
        }, onSuccess = {
            SPUtils.setUser(it)
            EventTracker.INSTANCE.setUserId(it.userId.toString())
        }, onError = {

        })
    }

    /**
     * The format and operation strings are not sent to the server. They are copied onto the
     * returned info bean before it is posted, and an error leaves taskInfoBean unchanged.
     */
    fun queryDubbingTask(taskId: String, formatStr: String, operation: String) {
        request({
            baseRequest.queryDubbingTask(taskId)
        }, onSuccess = {
            it.mFormat = formatStr
            it.mLinkOperation = operation
            taskInfoBean.value = it
        }, onError = {
            showCompleteDialog(1, it.errorMsg)
        })
    }

    /**
     * Only the format string goes to the server with the task id. The operation is kept just on
     * the posted bean, and an error posts nothing to taskBean.
     */
    fun submitDubbingTask(taskId: String, formatStr: String, operation: String) {
        request({
            baseRequest.submitDubbingTask(taskId, formatStr)
        }, onSuccess = {
            taskBean.value = DubbingTaskBean(taskId = it.taskId, mFormat = formatStr, mLinkOperation = operation)
        }, onError = {
            showCompleteDialog(1, it.errorMsg)
        })
    }

    fun getRecommendDubbers() {
        request({
            // On failure a list state with isSuccess false and the error message is posted, so
            // observers can show the error.
            baseRequest.getRecommendDubbers()
        }, onSuccess = {
            recommendDubbers.value = ListDataUiState(listData = it)
        }, onError = {
            recommendDubbers.value = ListDataUiState(isSuccess = false, it.errorMsg)
        })
    }

}
