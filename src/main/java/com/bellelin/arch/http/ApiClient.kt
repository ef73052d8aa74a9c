/*
 * Lazily builds one ApiService on first use of apiService. The base URL is read through
 * BaseApp.mContext, so that first use must come after the application's onCreate.
 */
package com.bellelin.arch.http

import com.bellelin.arch.BaseApp
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Builds the ApiService on the base URL setting; requests carry the signed-in user's token. */
object ApiClient {

    val apiService: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = SPUtils.getUser()?.token
                val request = chain.request()
                // The token is read per request, so signing in or out changes the header without
                // rebuilding the client. A null or empty token sends the request unchanged.
                chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("token", token).build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(BaseApp.mContext.getString(R.string.api_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
