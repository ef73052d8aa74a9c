package com.bellelin.flash.ui.discern

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.base.requestNoCheck
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.model.bean.RecognitionBean
import com.bellelin.flash.hideWaitDialog
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showWaitDialog
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Turns a short-video link or a local video, audio or image into text: submits the recognition
 * task, hands each state of it to result (the screen polls until it is done), then fetches the
 * text into jsonText.
 */
class VoiceRecognitionViewModel : BaseViewModel() {

    /**
     * Every polled state is posted here, finished or not.
     */
    var result = MutableLiveData<DataUiState<RecognitionBean>>()

    var jsonText = MutableLiveData<String>()

    /**
     * 解析短视频链接并提交识别
     */
    fun getMaterial(url: String) {
        // This wait dialog stays up through parsing, submitting and polling. Only a final status
        // closes it, or an error dialog replaces it.
        showWaitDialog("正在解析...")
        request({ baseRequest.getUnifyMaterial(url) }, {
            // A parsed link is always submitted as a "link" of type "video", whatever it came
            // from.
            submitRecognitionTask(it.videoUrl)
        }, {
            showCompleteDialog(1, it.errorMsg)
        })
    }

    private fun submitRecognitionTask(videoUrl: String) {
        request({ baseRequest.submitRecognitionTask(videoUrl, "link", "video") }, {
            queryRecognitionTask(it.taskId, "video")
        }, {
            showCompleteDialog(1, it.errorMsg)
        })
    }

    /**
     * 上传本地文件并提交识别
     * @param type "video", "audio" or "image"
     * @param localPath the picked file copied into the cache ("" when it could not be read)
     */
    fun uploadOssFile(uri: Uri, type: String, localPath: String) {
        val file = File(localPath)
        // An empty path and a path that is not a regular file are both refused before any dialog
        // or upload starts.
        if (localPath.isEmpty() || !file.isFile) {
            showCompleteDialog(1, "文件读取失败")
            return
        }
        showWaitDialog("正在上传...")
        // The part is named by the uri's last segment, or by the cached file's name when the uri
        // has none.
        val part = MultipartBody.Part.createFormData(
            "file", uri.lastPathSegment ?: file.name, file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        )
        request({ baseRequest.uploadRecognitionFile(type, part) }, {
            queryRecognitionTask(it.taskId, type)
        }, {
            showCompleteDialog(1, it.errorMsg)
        })
    }

    /**
     * 查询识别任务结果
     */
    fun queryRecognitionTask(taskId: String, taskType: String) {
        request({ baseRequest.queryRecognitionTask(taskId) }, {
            // Only statuses 2 and -1 close the wait dialog. Every status is still posted, so the
            // poller decides whether to ask again.
            if (it.status == 2 || it.status == -1) hideWaitDialog()
            result.value = DataUiState(data = it)
        }, {
            showCompleteDialog(1, it.errorMsg)
        })
    }

    /**
     * 获取识别文字: the text of an image, the speech text of a video or audio
     */
    fun getJsonUrl(textAddress: String, taskType: String) {
        requestNoCheck({ baseRequest.getRecognitionJson(textAddress) }, {
            // An image answer carries its text in content. Video and audio carry it in
            // flash_result, and a failed one is reported as having no sound.
            if (taskType == "image") {
                jsonText.value = it.content
            } else if (it.isSuccess()) {
                jsonText.value = it.flash_result.completedText
            } else {
                showCompleteDialog(1, "请确保视频内有声音")
            }
        }, {
            showCompleteDialog(1, "文字识别失败")
        })
    }
}
