/*
 * Runs one-time setup of the ad SDK and hands out its manager. init builds a TTAdConfig and starts
 * the SDK only while the isInit flag is false. get should be called after init.
 */
package com.bellelin.flash

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bellelin.arch.utils.logd
import com.bellelin.arch.utils.loge

object TTAdManagerHolder {
    private const val TAG = "TTAdManagerHolder->"

    private var isInit = false

    /**
     * 设置TTAdConfig
     */
    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId("")
            .useTextureView(false)
            .appName(context.getString(R.string.app_name))
            .titleBarTheme(1)
            .allowShowNotify(true) //是否允许sdk展示通知栏提示
            .debug(true) //开启调试日志
            .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
            .supportMultiProcess(false) //是否支持多进程
            .needClearTaskReset()
            .build()
    }

    /**
     * 初始化
     */
    fun init(context: Context) {
        doInit(context)
    }

    private fun doInit(context: Context) {
        if (!isInit) {
            TTAdSdk.init(context, buildConfig(context), object : TTAdSdk.InitCallback {
                override fun success() {
                    logd("success", TAG)
                }

                override fun fail(code: Int, msg: String?) {
                    loge("code=$code-msg-$msg", TAG)
                }
            })
            // The flag is set as soon as init is called, before either callback runs. So isInit
            // reports that setup was started, not that it succeeded, and a failed setup is not
            // started again.
            isInit = true
        }
    }

    /**
     * 获取ad管理器
     */
    fun get(): TTAdManager {
        return TTAdSdk.getAdManager()
    }

    fun isInit(): Boolean {
        return isInit
    }


}
