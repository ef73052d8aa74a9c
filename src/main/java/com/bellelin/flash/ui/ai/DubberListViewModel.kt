/*
 * Shares the currently selected dubber as LiveData with its observers.
 */
package com.bellelin.flash.ui.ai

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.model.bean.DubberBean

class DubberListViewModel : BaseViewModel() {

    var selectDubberBean: MutableLiveData<DubberBean> = MutableLiveData()
}
