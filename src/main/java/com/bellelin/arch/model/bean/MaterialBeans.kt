package com.bellelin.arch.model.bean

import java.io.Serializable

/** A share link resolved: watermark-free video, cover, posters, title; extract = HTTP headers to send. */
class VideoAnalysisBean(
    val title: String = "",
    val videoUrl: String = "",
    val poster: String = "",
    val posters: List<String> = emptyList(),
    val type: String? = null,
    val source: String? = null,
    val extract: List<Header>? = null,
) {
    /**
     * A header name and value pair, sent with requests for the resolved media.
     */
    class Header(val name: String = "", val value: String = "")
}

/** One video of a profile page. */
class MoreVideoBean(
    val title: String = "",
    val poster: String = "",
    val video_without_watermark: String = "",
) : Serializable

/** One page of a profile's videos; cursor asks for the next one. */
class MoreVideoResultBean(
    val hasMore: Boolean = false,
    val cursor: String = "",
    val video: ArrayList<MoreVideoBean> = arrayListOf(),
)

/**
 * select is the client's picking state for this picture.
 */
class PicBean(val picUrl: String, var select: Boolean)
