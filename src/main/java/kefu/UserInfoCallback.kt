package kefu

import android.app.Activity
import android.util.Log
import com.qiyukf.unicorn.api.RequestCallback
import com.qiyukf.unicorn.api.Unicorn

/** Once the customer service has the user's info, opens the service session from [activity]. */
class UserInfoCallback(private val activity: Activity) : RequestCallback<Void> {
    override fun onSuccess(param: Void?) {
        // The session opens only after the user's info was accepted.
        Unicorn.openServiceActivity(activity, "在线客服", null)
    }

    /**
     * A failure only logs; no session is opened.
     */
    override fun onFailed(code: Int) {
        Log.e("KFUtils", "setUserInfo failed: $code")
    }

    override fun onException(exception: Throwable) {
        Log.e("KFUtils", "setUserInfo failed", exception)
    }
}
