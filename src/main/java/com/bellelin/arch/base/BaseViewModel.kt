package com.bellelin.arch.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellelin.arch.http.ApiClient
import com.bellelin.arch.http.ApiService
import com.bellelin.arch.http.AppException
import com.bellelin.arch.http.BaseResponse
import com.google.gson.JsonParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.io.IOException

/** Base of the view models: reaches the API through baseRequest. */
open class BaseViewModel : ViewModel() {

    /**
     * A getter rather than a stored value; ApiClient builds the service lazily, so it is built
     * only when a request first reaches it.
     */
    val baseRequest: ApiService
        get() = ApiClient.apiService
}

/**
 * Runs block on the view model's scope and unwraps the envelope: its data goes to onSuccess; a
 * failure code, an HTTP or a network error goes to onError as an AppException.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit = {},
): Job = requestNoCheck(block, { response ->
    if (response.isSuccess()) onSuccess(response.data) else onError(AppException(response.message, response.code))
}, onError)

/** Like request, for an answer without envelope: the body goes to success as it is. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
): Job = viewModelScope.launch {
    val response = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error(e.toAppException())
        // Leaves the coroutine, so success never runs after error.
        return@launch
    }
    // Outside the try: an exception thrown by success is not turned into an error call.
    success(response)
}

/**
 * An AppException passes through unchanged so its envelope code survives; an HTTP failure keeps
 * its status as errCode.
 */
private fun Throwable.toAppException(): AppException = when (this) {
    is AppException -> this
    is HttpException -> AppException("网络请求失败(${code()})", code(), this)
    is JsonParseException -> AppException("数据解析失败", cause = this)
    is IOException -> AppException("网络连接失败，请检查网络", cause = this)
    else -> AppException(message ?: "请求失败", cause = this)
}
