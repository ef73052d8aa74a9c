package com.bellelin.arch.model.bean

import android.graphics.drawable.Drawable

/** A row of a menu or tools list. */
class CommonMenuBean(
    val menuId: Int,
    val menuName: String,
    var menuDesc: String?,
    val menuIcon: Drawable?,
) {
    /**
     * Ids tell the rows apart in click handling, so each must stay unique. MENU_SERIVES is kept as
     * spelled.
     */
    companion object {
        const val MENU_VIP = 1
        const val MENU_HELP = 2
        const val MENU_SERIVES = 3
        const val MENU_SETTING = 4
        const val MENU_POPULAR = 5
        const val MENU_LOCAL_AUDIO = 6
        const val MENU_NO_WATERMARK = 7
        const val MENU_PRAISE = 8
        const val MENU_SHARE = 9
        const val MENU_VERSION = 10
        const val MENU_CACHE = 11
        const val MENU_AGREEMENT = 12
        const val MENU_PRIVACY = 13
        const val MENU_ABOUT = 14
        const val MENU_CANCELLATION = 15
        const val MENU_LOGOUT = 16
        const val MENU_IMAGE_TEXT = 17
        const val MENU_MORE_VIDEOS = 18
        const val MENU_MD5 = 19
    }
}

/** A profitable project; difficulty 0-5 stars. */
class ProfitableProjectsBean(
    val url: String? = "",
    val cover: String = "",
    val title: String = "",
    val incomeStr: String = "",
    private val difficulty: Int = 0,
) {
    /**
     * Returns the raw difficulty, which is 0 to 5 stars; it is not clamped here.
     */
    fun getDifficultyIndex(): Int = difficulty
}

/** A VIP package; prices in fen (1/100 yuan). */
class MemberPackageBean(
    val id: Int = 0,
    val actualPrice: Int = 0,
    val desc: String = "",
    val payPercentage: Int = 0,
    val perDay: String = "",
) {
    /**
     * List selection state, set by the client; Gson leaves it false.
     */
    var select = false
}

/** Answer of a pay order: paid stays false until the payment is confirmed. */
class PayOrderBean(val orderId: String = "", val paid: Boolean = false)

/** A purchase of the user. */
class PurchaseInfo(
    val orderId: String = "",
    val desc: String = "",
    val actualPrice: Int = 0,
    val payTime: String = "",
)
