/*
 * Fetches material for a link through the base request helper. The result bean goes to mVideoData
 * and the error message to mErrorMsg, which observers such as MaterialVideoFragment watch.
 */
package com.bellelin.flash.ui.tools.watermark

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.VideoAnalysisBean

class MaterialViewModel : BaseViewModel() {
    var mVideoData = MutableLiveData<VideoAnalysisBean>()
    var mErrorMsg = MutableLiveData<String>()

    /**
     * 功  能：获取素材数据
     */
    fun getMaterial(link: String) {
        request({ baseRequest.getUnifyMaterial(link) }, { mVideoData.value = it }, { mErrorMsg.value = it.errorMsg })
    }
}
