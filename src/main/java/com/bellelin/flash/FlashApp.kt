package com.bellelin.flash

import analytics.EventTracker
import android.app.Application
import android.content.Context
import com.arialyy.aria.core.Aria
import com.bellelin.arch.BaseApp
import com.bellelin.arch.utils.SPUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.kongzue.dialogx.DialogX
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import service.KefuHelper

/**
 * The application: sets up the dialogs, downloads, the event bus (beans cross processes as
 * Serializable), the lists' refresh header and load-more footer, the customer service and the
 * analytics user. The ad SDK waits for the privacy consent (SplashActivity).
 */
class FlashApp : BaseApp() {

    /**
     * Both getters are only usable once onCreate has run; reading app earlier throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        val mContext: Context
            get() = BaseApp.mContext
        lateinit var app: Application
    }

    override fun onCreate() {
        super.onCreate()
        app = this
        DialogX.init(this)
        Aria.init(this)
        // Sticky events are kept (autoClear off), and observers also get events while their screen
        // is not active.
        LiveEventBus.config().setContext(this).lifecycleObserverAlwaysActive(true).autoClear(false)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        KefuHelper.init(this)
        // The analytics user is set again on every start from the stored user. With no user,
        // nothing is set.
        SPUtils.getUser()?.let { EventTracker.INSTANCE.setUserId(it.userId.toString()) }
    }
}
