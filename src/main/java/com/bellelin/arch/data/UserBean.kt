package com.bellelin.arch.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The signed-in user as the server sends it (login and user info); SPUtils keeps it as JSON.
 * vipGrade 0 is a plain user, any higher grade a member (the server puts it back to 0 once
 * vipDueTime, epoch ms, has passed). usingNum is the number of free dubbings the server still
 * allows a plain user; token goes with every request that needs the user.
 */
class UserBean(
    val userId: Long = 0,
    val nickName: String = "",
    val headUrl: String = "",
    var vipGrade: Int = 0,
    val vipDueTime: Long = 0,
    val usingNum: Int = 0,
    val token: String = "",
) {
    /**
     * Only the grade is checked; vipDueTime is never compared with the current time here.
     */
    val isVIP: Boolean
        get() = vipGrade > 0

    /**
     * Zero or negative vipDueTime gives an empty string. The date is formatted in the device's
     * time zone.
     */
    fun vipDueDate(): String =
        if (vipDueTime > 0) SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(vipDueTime)) + "到期" else ""
}
