/*
 * Fetches the profitable projects through baseRequest inside request and publishes the outcome on
 * resultList as a DataUiState. On success the state carries the data; on error it carries a false
 * flag and the error message.
 */
package com.bellelin.flash.ui.popular

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.ProfitableProjectsBean

class PopularViewModel : BaseViewModel() {

    var resultList: MutableLiveData<DataUiState<ArrayList<ProfitableProjectsBean>>> = MutableLiveData()

    fun getProfitableProjects() {
        request(
            block = {
                baseRequest.getProfitableProjects()
            },
            onSuccess = {
                resultList.setValue(DataUiState(data = it))
            },
            onError = {
                resultList.setValue(DataUiState<ArrayList<ProfitableProjectsBean>>(false, it.errorMsg))
            }
        )
    }
}
