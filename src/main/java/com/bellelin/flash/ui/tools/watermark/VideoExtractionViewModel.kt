package com.bellelin.flash.ui.tools.watermark

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.model.bean.MoreVideoResultBean
import com.bellelin.flash.hideWaitDialog
import com.bellelin.flash.showWaitDialog

/**
 * Batch extraction of a profile link's videos, one page per call; mPage is the cursor of the next
 * page (set by the screen from each answer, "" for the first).
 */
class VideoExtractionViewModel : BaseViewModel() {

    var resultBean = MutableLiveData<MoreVideoResultBean?>()
    var errorMsg = MutableLiveData<String>()
    var mPage: String = ""
    private var mUrl: String = ""

    /**
     * 批量解析: a new link starts again from its first page
     */
    fun moreVideo(url: String) {
        // The cursor resets only for a new link. Repeating the same link continues from the mPage
        // the screen last set.
        if (url != mUrl) {
            mUrl = url
            mPage = ""
        }
        showWaitDialog("正在解析...")
        request({ baseRequest.moreVideo(url, mPage) }, {
            hideWaitDialog()
            resultBean.value = it
        }, {
            // The wait dialog is closed on failure too, not only on success.
            hideWaitDialog()
            errorMsg.value = it.errorMsg
        })
    }
}
