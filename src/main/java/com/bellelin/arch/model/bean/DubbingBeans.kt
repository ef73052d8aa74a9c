package com.bellelin.arch.model.bean

import com.bellelin.arch.utils.SPUtils
import java.io.Serializable

/**
 * A dubbing being made or saved: dubbingContent is the text sent (pauses as <break> tags),
 * originContent the text as typed; dubbingName starts as the dubber's name and becomes the work's
 * name on save.
 */
class DubbingContentBean(
    var taskId: String = "",
    val dubberId: Int = 0,
    var dubbingName: String? = "",
    val dubbingAvatar: String = "",
    val dubbingContent: String = "",
    val originContent: String = "",
) : Serializable {
    /**
     * 0 sends the plain voice.
     */
    var emotionId = 0
    var emotionStr: String? = ""
    /**
     * 0 means no background music.
     */
    var bgmId = 0
    var bgmName: String? = null

    /** Body of createDubbingTask, with the speed/volume/pitch/BGM volume saved by the user. */
    val dubbingMap: HashMap<String, Any>
        get() {
            // Read on every access, so the latest saved settings go out. Index 0 is speed, 1
            // volume, 2 pitch, 3 BGM volume; fewer than four entries throws
            // IndexOutOfBoundsException.
            val params = SPUtils.getDubbingParams()
            // Keys are the server's field names. A non-numeric setting falls back to 0 for speed
            // and pitch, and 50 for volume and BGM volume.
            return hashMapOf(
                "text" to dubbingContent,
                "dubberId" to dubberId,
                "emotionId" to emotionId,
                "bgmId" to bgmId,
                "speed" to (params[0].toIntOrNull() ?: 0),
                "volume" to (params[1].toIntOrNull() ?: 50),
                "pitch" to (params[2].toIntOrNull() ?: 0),
                "bgmVolume" to (params[3].toIntOrNull() ?: 50),
            )
        }
}

/** Outcome of creating/submitting a task (the server's payload is just {taskId}). */
class DubbingTaskBean(
    val success: Boolean = true,
    val errorMsg: String? = "",
    val taskId: String = "",
    val mFormat: String = "",
    val mLinkOperation: String = "",
)

/** One output format of a dubbing task: status 0 not asked, 1 running, 2 done, -1 failed. */
class TaskFormatBean(
    val status: Int = 0,
    val url: String = "",
    val createTime: String = "",
) {
    /**
     * Done and failed both count as finished: finished means polling can stop, not success. Only
     * status 2 carries a usable url.
     */
    fun isFinished(): Boolean = status == 2 || status == -1
}

/** A dubbing task with its three formats; mFormat/mLinkOperation tell the caller what was asked. */
class DubbingTaskInfoBean(
    val taskId: String = "",
    val dubber: DubberConciseBean = DubberConciseBean(),
    val text: String = "",
    val pureTxt: String = "",
    val emotionId: Int = 0,
    val mp3Task: TaskFormatBean = TaskFormatBean(),
    val mp4Task: TaskFormatBean = TaskFormatBean(),
    val wavTask: TaskFormatBean = TaskFormatBean(),
) {
    /**
     * Client-side state: the play flag, and the format and follow-up action the caller asked for.
     */
    var play = false
    var mFormat = ""
    var mLinkOperation = ""

    /**
     * True also when the mp3 failed; check mp3Task.status for the outcome.
     */
    val isMp3Finished: Boolean
        get() = mp3Task.isFinished()
    val isMp4Finished: Boolean
        get() = mp4Task.isFinished()
    val isWavFinished: Boolean
        get() = wavTask.isFinished()
}

/** A choice in the parameter dialogs (pause marker, speed). */
class DialogParamsBean(val id: String, val value: String) {
    /**
     * Dialog selection state, set by the client.
     */
    var select = false
}
