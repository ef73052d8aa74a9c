package com.bellelin.arch.utils

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.bellelin.arch.BaseApp
import com.bellelin.arch.data.UserBean
import com.google.gson.Gson

/**
 * The app's stored state: the signed-in user (as JSON), the audit flag, the free-use quota and the
 * dubbing parameters "speedId,volume,pitch,bgmVolume".
 */
object SPUtils {
    const val TAG = "SPUtils"
    private const val KEY_USER = "user"
    private const val KEY_AUDIT = "isAudit"
    private const val KEY_USING_NUM = "usingNum"
    private const val KEY_DUBBING_PARAMS = "dubbingParams"
    private const val DEFAULT_DUBBING_PARAMS = "0,50,0,50"

    /**
     * Made on first use; BaseApp.mContext must be set by then.
     */
    val sp: SharedPreferences by lazy {
        BaseApp.mContext.getSharedPreferences("flash_sp", Context.MODE_PRIVATE)
    }
    private val gson = Gson()
    /**
     * Loaded from storage on first access. After that, only setUser() and logout() change it.
     */
    private val liveUser by lazy { MutableLiveData(getUser()) }

    /**
     * Stored JSON that fails to parse reads as no user rather than throwing.
     */
    fun getUser(): UserBean? =
        sp.getString(KEY_USER, null)?.let { runCatching { gson.fromJson(it, UserBean::class.java) }.getOrNull() }

    /** Stores the user and the free uses the server left it, and tells the user's observers. */
    fun setUser(user: UserBean?) {
        // A null user removes the stored JSON and sets the quota to 0. apply() changes memory at
        // once and writes to disk later.
        sp.edit().putString(KEY_USER, user?.let { gson.toJson(it) })
            .putInt(KEY_USING_NUM, user?.usingNum ?: 0).apply()
        publish(user)
    }

    fun getUserLive(): MutableLiveData<UserBean?> = liveUser

    /** Review (audit) mode of the app. */
    var isAudit: Boolean
        get() = sp.getBoolean(KEY_AUDIT, false)
        set(value) = sp.edit().putBoolean(KEY_AUDIT, value).apply()

    /** True when the user may still generate a dubbing: a member, or free uses left. */
    val usingStatus: Boolean
        get() = getUser()?.isVIP == true || sp.getInt(KEY_USING_NUM, 0) > 0

    fun setDubbingParams(params: String) {
        sp.edit().putString(KEY_DUBBING_PARAMS, params).apply()
    }

    fun getDubbingParams(): List<String> {
        // Any stored value with fewer than 4 parts falls back to the defaults: "1,60" gives
        // ["0","50","0","50"]. Extra parts are kept.
        val params = (sp.getString(KEY_DUBBING_PARAMS, null) ?: DEFAULT_DUBBING_PARAMS).split(",")
        return if (params.size < 4) DEFAULT_DUBBING_PARAMS.split(",") else params
    }

    fun logout() {
        // The audit flag and the dubbing parameters survive logout.
        sp.edit().remove(KEY_USER).remove(KEY_USING_NUM).apply()
        publish(null)
    }

    private fun publish(user: UserBean?) {
        // LiveData may only be set directly on the main thread. postValue from other threads can
        // merge quick updates into the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) liveUser.value = user else liveUser.postValue(user)
    }
}
