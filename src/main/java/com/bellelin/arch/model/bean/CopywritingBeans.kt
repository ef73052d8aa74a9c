package com.bellelin.arch.model.bean

import java.io.Serializable

/** A copywriting of the library: its text (words), source video and cover. */
class CopywritingListBean(
    val title: String? = "",
    val words: String? = "",
    val video: String? = "",
    val cover: String = "",
    val durationStr: String = "",
) : Serializable {
    /** The text cut into sentences at "。". */
    fun getFormatTextList(): MutableList<String> =
        (words ?: "").split("。").filter { it.isNotBlank() }.toMutableList()
}

/** A recognition task of the user (history). */
class CopywritingRecordBean(
    val taskId: String = "",
    val title: String = "",
    val mediaAddress: String = "",
    val textSummary: String = "",
)

/** A recognition task opened from a link or the history. */
class LinkTaskBean(
    var taskId: String = "",
    val linkTitle: String? = "",
    val videoUrl: String? = "",
) : Serializable

/** State of a recognition task: status 0 waiting, 1 running, 2 done, -1 failed. */
class RecognitionBean(
    val taskId: String = "",
    val taskType: String = "",
    val status: Int = 0,
    val textAddress: String = "",
)

/** The text file of a finished recognition: content for images, flash_result for speech. */
class RecognitionJsonBean(
    val code: Int = 0,
    val message: String? = "",
    val content: String = "",
    val flash_result: FlashResult = FlashResult(),
) {
    /**
     * The same success rule as BaseResponse, but this body has no envelope, so the caller must
     * check it.
     */
    fun isSuccess(): Boolean = code == 0

    /**
     * Every parameter has a default, so Kotlin adds a no-arg constructor. Gson then keeps these
     * defaults for absent fields, but a JSON null still overwrites them.
     */
    class FlashResult(
        val completedText: String = "",
        val singleList: List<String> = emptyList(),
    )
}
