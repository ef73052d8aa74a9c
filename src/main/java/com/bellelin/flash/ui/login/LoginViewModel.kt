/*
 * Signs in with an account id kept in shared preferences. The first time, it generates a random
 * UUID without dashes and stores it, so later sign-ins on this install reuse that id. Success
 * stores the user, sets the analytics user id and posts true to loginResult. Failure shows an
 * error dialog and posts a failed state with the message.
 */
package com.bellelin.flash.ui.login

import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.request
import com.bellelin.arch.http.stateCallback.DataUiState
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.hideWaitDialog
import com.bellelin.flash.showCompleteDialog
import com.bellelin.flash.showWaitDialog
import analytics.EventTracker
import java.util.UUID

class LoginViewModel : BaseViewModel() {

    var loginResult = MutableLiveData<DataUiState<Boolean>>()

    /**
     * 一键登录: signs in with this installation's account (made once and kept); the user is stored,
     * which tells the user's observers.
     */
    fun login() {
        // The generated id is a 32-character hex string, saved before the request is sent.
        val account = SPUtils.sp.getString(KEY_ACCOUNT, null)
            ?: UUID.randomUUID().toString().replace("-", "").also { SPUtils.sp.edit().putString(KEY_ACCOUNT, it).apply() }
        showWaitDialog("正在登录...")
        request({ baseRequest.login(account) }, {
            hideWaitDialog()
            SPUtils.setUser(it)
            EventTracker.INSTANCE.setUserId(it.userId.toString())
            loginResult.value = DataUiState(data = true)
        }, {
            showCompleteDialog(1, it.errorMsg)
            // Posting the failure too gives observers a state for both outcomes.
            loginResult.value = DataUiState(false, it.errorMsg)
        })
    }

    companion object {
        private const val KEY_ACCOUNT = "account"
    }
}
