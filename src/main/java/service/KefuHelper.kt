package service

import android.app.Application
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFOptions

/** Starts the customer-service SDK once per process. */
object KefuHelper {
    /** The service account's app key; none is set here. */
    private const val APP_KEY = ""

    private var isInit = false

    fun init(app: Application) {
        if (!isInit) {
            // isInit takes init's result, so a failed init is tried again on the next call.
            isInit = Unicorn.init(app, APP_KEY, YSFOptions(), null)
        }
    }
}
