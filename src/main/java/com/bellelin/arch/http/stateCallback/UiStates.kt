package com.bellelin.arch.http.stateCallback

/** The outcome of a request for one value. */
data class DataUiState<T>(
    val isSuccess: Boolean = true,
    val errMessage: String = "",
    val data: T? = null,
)

/**
 * The outcome of a request for a page of a list: isRefresh for page 1, isEmpty when the page has no
 * item, isEnd when no page follows, isFirstEmpty when page 1 is empty.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean = true,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val isEnd: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: ArrayList<T> = arrayListOf(),
)

/** The outcome of a collect toggle of a dubber. */
data class CollectUiState(
    val isSuccess: Boolean = true,
    val errMessage: String = "",
    val isCollect: Boolean = false,
    val dubberId: Int = 0,
)
