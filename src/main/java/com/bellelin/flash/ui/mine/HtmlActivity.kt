/*
 * Shows a web page whose URL arrives in the "courseType" intent extra. The toolbar title is fixed
 * when the URL contains "_100" or "_101"; otherwise it follows the page title reported by the
 * chrome client. Links with an http or https scheme stay in this WebView, while any other scheme
 * is parsed as an intent URI and handed to a browsable activity.
 */
package com.bellelin.flash.ui.mine

import android.content.ActivityNotFoundException
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.databinding.WebCourseBaseBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.flash.R
import java.net.URISyntaxException

class HtmlActivity : BaseVmDbActivity<BaseViewModel, WebCourseBaseBinding>(){
    private var mUrl: String = ""

    private var mType = 1

    override fun initView() {
        // The extra is required: if "courseType" is missing, the non-null assertion throws and the
        // activity fails to start.
        mUrl = intent.getStringExtra("courseType")!!
        mBinding?.apply {
            // The "_100" check comes first, so a URL that contains both markers gets that title.
            includedToolbar.tvTitle.text = if (mUrl.contains("_100")) {
                "用户协议"
            } else if (mUrl.contains("_101")) {
                "隐私政策"

            } else {
                ""
            }
            includedToolbar.ivBack.setOnClickListener { finish() }

            val webSettings: WebSettings = webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.loadsImagesAutomatically = true
            //是否阻塞加载网络图片 协议http or https
            webSettings.blockNetworkImage = false

            webSettings.useWideViewPort = false//将图片调整到适合WebView的大小
            webSettings.loadWithOverviewMode = false// 缩放至屏幕的大小
            webSettings.allowFileAccess = true //设置可以访问文件
            webSettings.setAppCacheEnabled(true) //支持app缓存
            // In this mode cached content is used even when it is stale, so a changed page may not
            // appear until the cache is cleared.
            webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK//优先使用缓存
            webView.loadUrl(mUrl)
            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    val url = request.url.toString()
                    if (!url.startsWith("http:") && !url.startsWith("https:")) {
                        val intent = try {
                            Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        } catch (e: URISyntaxException) {
                            Log.e(
                                TAG,
                                "URISyntaxException: " + e.localizedMessage
                            )
                            // If the URI cannot be parsed, returning false lets the WebView handle
                            // the URL itself.
                            return false
                        }
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        // With the component and selector cleared, the intent names no specific
                        // activity and resolves only through its action, data and the browsable
                        // category.
                        intent.component = null
                        intent.selector = null
                        try {
                            startActivity(intent)
                            return true
                        } catch (e: ActivityNotFoundException) {
                            Log.e(
                                TAG,
                                "ActivityNotFoundException: " + e.localizedMessage
                            )
                            return false
                        }
                    }
                    view.loadUrl(url)
                    return false
                }
            }
            webView.webChromeClient = object : WebChromeClient() {
                override fun onReceivedTitle(view: WebView?, title: String?) {
                    super.onReceivedTitle(view, title)
                    // Pages with a fixed title keep it; any other page shows its own title, or
                    // "详情" when that title is null or empty.
                    if (!mUrl.contains("_100") && !mUrl.contains("_101")) {
                        includedToolbar.tvTitle.text = if (title.isNullOrEmpty()) {
                            "详情"
                        } else {
                            title ?: ""
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.html_activity

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {
    }
}
