package com.bellelin.arch.http

/**
 * The envelope of every API answer: {"code": 0, "message": "...", "data": ...}.
 * code 0 is success; any other code is a failure whose message is shown to the user.
 */
class BaseResponse<T>(
    val code: Int = 0,
    val message: String = "",
    val data: T,
) {
    /**
     * Only code 0 counts as success; every other code, including positive ones, is a failure.
     */
    fun isSuccess(): Boolean = code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 0
    }
}

/**
 * A page of a list: {"data": [...], "page": 1, "pageSize": 20, "total": 57}.
 * page counts from 1; total is the size of the whole list.
 */
class ApiPagerResponse<T>(
    val data: ArrayList<T> = arrayListOf(),
    val page: Int = 1,
    val pageSize: Int = 20,
    val total: Int = 0,
) {
    /**
     * Empty page data, independent of total.
     */
    fun isEmpty(): Boolean = data.isEmpty()

    /**
     * With total 57 and pageSize 20: page 2 gives 40 < 57, so true; page 3 gives 60 ≥ 57, so
     * false.
     */
    fun hasMore(): Boolean = page * pageSize < total
}

/** A failed request as the view models get it: errorMsg is for the user, errCode the envelope code (or HTTP status). */
class AppException(val errorMsg: String, val errCode: Int = -1, cause: Throwable? = null) : Exception(errorMsg, cause)
