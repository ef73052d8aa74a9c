/*
 * Creates a dubbing task from a content bean's dubbingMap and reports the outcome as a single
 * DubbingTaskBean in taskBean.
 */
package com.bellelin.flash.ui.ai

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.model.bean.DubbingTaskBean

class AIViewModel : BaseViewModel() {

    var taskBean: MutableLiveData<DubbingTaskBean> = MutableLiveData()

    fun createDubbingTask(contentBean: DubbingContentBean) {
        // On success only the response's taskId is kept, marked with success true.
        request({ baseRequest.createDubbingTask(contentBean.dubbingMap) }, {
            taskBean.value =
                DubbingTaskBean(success = true, taskId = it.taskId)
        }, {
            // An empty taskId marks the failed task alongside success false.
            taskBean.value = DubbingTaskBean(success = false, errorMsg = it.errorMsg, taskId = "")
        })
    }

}
