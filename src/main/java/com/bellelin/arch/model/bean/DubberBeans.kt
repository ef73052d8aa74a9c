package com.bellelin.arch.model.bean

import java.io.Serializable

/** One emotion sample of a dubber; "原声" is the plain voice. select/play are list state. */
class AudioBean(
    val emotionId: Int = 0,
    val emotionTitle: String = "",
    val emotionCover: String = "",
    val audioUrl: String = "",
    val audioText: String? = null,
) : Serializable {
    /**
     * Client-side list state. Because the class is Serializable, it travels with the object when
     * passed between screens.
     */
    var select = false
    var play = false
}

/** The short form of a dubber inside videos, templates and dubbing tasks. */
class DubberConciseBean(
    val id: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
) : Serializable

/** A dubber in lists. select/audioStart and the chosen emotion are list state. */
class DubberBean(
    val id: Int = 0,
    val name: String = "",
    val avatar: String = "",
    val intro: String = "",
    val rate: Int = 0,
    val emotionsStr: String = "",
    val demoAudio: String = "",
    val audios: ArrayList<AudioBean> = arrayListOf(),
) : Serializable {
    var select = false
    var audioStart = false
    /**
     * 0 is the plain voice, matching emotionId 0 in createDubbingTask.
     */
    var selectEmotionId = 0
    /**
     * Null until an emotion is chosen.
     */
    var selectEmotionName: String? = null
}

/** A category (id, title) of dubbers, copywriting, templates or background music. */
class DubberCategoryBean(
    val icon: String = "",
    val id: Int = 0,
    val title: String = "",
    val remark: String = "",
    val sort: Int = 0,
    var select: Boolean = false,
)

/** A dubber's page: emotions, tags, showcase videos and templates. */
class DubberDetailsBean(
    val id: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val intro: String = "",
    val rate: Int = 0,
    val demoText: String = "",
    val emotionsNum: Int = 0,
    val emotionsStr: String = "",
    val emotionAudioList: ArrayList<AudioBean> = arrayListOf(),
    val audios: ArrayList<AudioBean> = arrayListOf(),
    val isCollect: Boolean = false,
    val tags: ArrayList<TagBean> = arrayListOf(),
    val videos: ArrayList<DubberVideoBean> = arrayListOf(),
    val templates: ArrayList<TemplateBean> = arrayListOf(),
) {
    /**
     * Reads the count field, not the size of emotionAudioList or audios; the two need not agree.
     */
    fun hasEmotions(): Boolean = emotionsNum > 0
}

/** A showcase video dubbed by a dubber. */
class DubberVideoBean(
    val url: String = "",
    val title: String = "",
    val poster: String = "",
    val intro: String = "",
    val dubber: DubberConciseBean = DubberConciseBean(),
    var isCollect: Boolean = false,
) : Serializable

/**
 * A dubber's tag, shown by title.
 */
class TagBean(val title: String = "")

/** A ready text read by a dubber; audio is its demo. isPlay is list state. */
class TemplateBean(
    val title: String = "",
    val text: String = "",
    val audio: String = "",
    val dubber: DubberConciseBean = DubberConciseBean(),
) {
    /**
     * Set by the client while the demo plays; not part of the payload.
     */
    var isPlay = false
}

/** Background music; duration in seconds. use=false posted back means "no music". */
class BgmBean(
    val id: Int = 0,
    val title: String = "",
    val cover: String = "",
    val url: String = "",
    val duration: Int = 0,
    var use: Boolean = false,
) : Serializable

/** Payload of the collect toggle and the collect-status query. */
class CollectStatusBean(val isCollect: Boolean = false)
