/*
 * Top-level helpers and extensions shared by the app's screens. They cover wiring a bottom
 * navigation bar to a ViewPager2, writing to the clipboard, showing wait and tip dialogs through
 * DialogX, opening other apps or the store, and sending a payment event. The two jumpToActivity
 * versions read the stored user from SPUtils and may send the caller to the login or membership
 * screen instead of the target. The wait dialog is global DialogX state, so each showWaitDialog
 * should be matched by a hideWaitDialog. The clipboard and MIME helpers catch and log exceptions
 * rather than throw them.
 */
package com.bellelin.flash

import analytics.EventTracker
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import com.bellelin.arch.utils.AppUtils
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.ScreenUtils
import com.bellelin.arch.utils.ToastUtils
import com.bellelin.arch.utils.loge
import com.bellelin.flash.ui.login.LoginActivity
import com.bellelin.flash.ui.member.MemberActivity
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Random
import kotlin.math.floor
import org.json.JSONException
import org.json.JSONObject

fun bindingVpNaviControl(
    activity: FragmentActivity,
    vp: ViewPager2,
    navi: BottomNavigationView,
    fragments: List<Fragment>
) {
    // Swiping is turned off below, so pages change only through the navigation bar. Fragments are
    // handed out by position, so the list order must match the indices used in the listener.
    vp.apply {
        adapter = object : FragmentStateAdapter(activity) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int {
                return fragments.size
            }

        }
        isUserInputEnabled = false
    }

    navi.apply {
        // A null tint list makes the bar show each icon in its own colours instead of tinting it.
        itemIconTintList = null
        // Every branch stops audio before switching page without animation: tools and unknown ids
        // go to 0, dubber to 1, dubbing to 2, popular to 3 and mine to 4. Returning true marks the
        // tapped item as selected.
        setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_dubber -> {
                    MyAudioManager.stopAudio()
                    vp.setCurrentItem(1, false)
                }
                R.id.navigation_dubbing -> {
                    MyAudioManager.stopAudio()
                    vp.setCurrentItem(2, false)
                }
                R.id.navigation_mine -> {
                    MyAudioManager.stopAudio()
                    vp.setCurrentItem(4, false)
                }
                R.id.navigation_popular -> {
                    MyAudioManager.stopAudio()
                    vp.setCurrentItem(3, false)
                }
                R.id.navigation_tools -> {
                    MyAudioManager.stopAudio()
                    vp.setCurrentItem(0, false)
                }
                else -> {
                    MyAudioManager.stopAudio()
                    vp.setCurrentItem(0, false)
                }
            }
            true
        }
    }
}

fun isWatermarkVideo(originUrl: String): Boolean {
    // This is a plain substring test over the whole URL, not only its host, so a link that
    // mentions one of these domains anywhere, for example in its query, also counts.
    return originUrl.contains("gifshow.com")
            || originUrl.contains("kuaishou.com")
            || originUrl.contains("chenzhongtech.com")
            || originUrl.contains("kwaiad.com")
            || originUrl.contains("douyin.com")
            || originUrl.contains("share.huoshan.com")
            || originUrl.contains("weishi.qq.com")
            || originUrl.contains("pipix.com")
            || originUrl.contains("toutiaoimg.cn")
            || originUrl.contains("toutiao.com")
            || originUrl.contains("ixigua.com")
            || originUrl.contains("miaopai.com")
            || originUrl.contains("izuiyou.com")
            || originUrl.contains("meipai.com")
}

/**
 * 清空剪贴板
 */
fun clearClipboard(clipboardManager: ClipboardManager): Unit = with(clipboardManager) {
    try {
        // When the clipboard is empty, the !! throws and the catch leaves it untouched. Otherwise
        // the clip is set again and then overwritten with empty text.
        val clip = primaryClip!!
        primaryClip = clip
        text = ""
    } catch (e: Exception) {
        e.printStackTrace()
        loge(e.message.toString(), "clearClipboard")
    }
}

/**
 * 复制内容
 * @param content 内容
 * @param activity 上下文
 * @param typeLabel 如果不设置typeLabel，默认是"OcrText"
 */
fun copyContent(clipboardManager: ClipboardManager,
    content: String,
    activity: Activity,
    typeLabel: String = "OcrText"
): Unit = with(clipboardManager) {
    try {
        // This replaces the whole primary clip, and the toast appears only if setting it did not
        // throw.
        primaryClip = ClipData.newPlainText(typeLabel, content)
        ToastUtils.showShortToast(activity, "内容已复制到剪贴板")
    } catch (e: Exception) {
        e.printStackTrace()
        loge(e.message.toString(), "copyContent")
    }
}

fun hideWaitDialog() {
    loge("隐藏加载框", "LogUtil")
    WaitDialog.dismiss()
}

fun Activity.hideWaitDialog() {
    WaitDialog.dismiss(this)
}

/**
 * An icon of 2 shows a success tip and any other value an error tip, each for 1000 ms.
 */
fun showCompleteDialog(icon: Int, content: String) {
    loge("完成加载框", "LogUtil")
    TipDialog.show(
        content, if (icon == 2) {
            WaitDialog.TYPE.SUCCESS
        } else {
            WaitDialog.TYPE.ERROR
        }, 1000
    )
}

fun launchApp(pkg: String) {
    // This uses the application context. The intent from getLaunchIntentForPackage already carries
    // FLAG_ACTIVITY_NEW_TASK, and it is null when the package is absent or has no launcher entry,
    // in which case nothing starts.
    val packageManager = FlashApp.mContext.packageManager
    val launchIntentForPackage = packageManager.getLaunchIntentForPackage(pkg)
    launchIntentForPackage?.let {
        FlashApp.mContext.startActivity(it)
    }
}

fun getRvSpanCount(mActivity: Activity, rv: RecyclerView, viewWidth: Int): Int {
    val screenWidth: Float = ScreenUtils.getScreenWidth(mActivity).toFloat()
    // For example, a 1080 px screen and 300 px items give floor(3.6) = 3 columns. Items wider than
    // the screen give 0, which is raised to 1.
    val number = floor(screenWidth / viewWidth).toInt()
    return if (number <= 0) 1 else number
}

/**
 * @param duration 时长（毫秒）
 * @return 返回格式：分:秒，如 1:05
 */
fun formatAudioDuration(duration: Long): String {
    // Milliseconds are truncated and minutes are not wrapped into hours: 65000 gives 1:05 and
    // 3725000 gives 62:05.
    val seconds = duration / 1000
    val second = seconds % 60
    //是否不足10秒
    return if (second < 10) {
        buildString {
            append(seconds / 60)
            append(":0")
            append(second)
        }
    } else {
        buildString {
            append(seconds / 60)
            append(":")
            append(second)
        }
    }
}

fun Any.getRandomIndex(bound: Int): Int {
    // A fresh Random is made on each call. The result lies in 0 until bound, and bound must be
    // positive or nextInt throws.
    return Random().nextInt(bound)
}

fun isIntentSafe(activity: Activity, uri: Uri): Boolean {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    val packageManager = activity.packageManager
    val activities = packageManager.queryIntentActivities(intent, 0)
    // The result is true when at least one activity can handle a VIEW of this uri, so callers can
    // check before starting it.
    return activities.size > 0
}

fun Activity.jumpToMarket(activity: Activity) {
    // This points the store at this app's own package name. Only the activity argument is used,
    // not the receiver.
    val url = String.format("market://details?id=%s", AppUtils.getAppPackageName(activity))
    val uri = Uri.parse(url)
    if (isIntentSafe(activity, uri)) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    } else {
        //无法打开应用市场
        ToastUtils.showLongToast(activity, "无法打开应用市场")
    }
}

/**
 * Close this dialog with hideWaitDialog, which dismisses the same DialogX wait dialog.
 */
fun showWaitDialog(message: String = "加载中...") {
    loge("显示加载框", "LogUtil")
    WaitDialog.show(message).setOnBackPressedListener {
        //点击屏蔽返回按钮回调
        true
    }
}

fun getMIMETypeFromUrl(strUrl: String?): String? {
    // The result is empty for null, empty or non-http input (https passes the prefix test) and on
    // any error, and null when the server sends no content type. It opens a network connection, so
    // it must not run on the main thread.
    var type: String? = ""
    if (strUrl == null || strUrl.isEmpty() || !strUrl.startsWith("http")) {
        return type
    }
    try {
        val url = URL(strUrl)
        type = url.openConnection().contentType
    } catch (e: Exception) {
        Log.e("web-view", e.message)
        type = ""
    }
    return type
}

fun showSuccessDialog(message: String) {
    loge("完成加载框", "LogUtil")
    TipDialog.show(message, WaitDialog.TYPE.SUCCESS,1000)
}

fun showErrorDialog(message: String){
    //ERROR
    TipDialog.show(message, WaitDialog.TYPE.ERROR,1000)
}

fun Any.isAppInstalled(context: Context, pkg: String): Boolean {
    val packageManager = context.packageManager
    // Every returned package name is copied into a list that is then searched, so each call is
    // linear in the number of packages.
    val installedPackages = packageManager.getInstalledPackages(0)
    val pkgList = ArrayList<String>()
    if (installedPackages != null) {
        for (i in 0 until installedPackages.size) {
            pkgList.add(installedPackages[i].packageName)
        }
    }
    return pkgList.contains(pkg)
}

/**
 * 跳转页面
 * @param cls 目标页面
 * @param isLogin 是否需要登录
 * @param isVip 是否需要VIP
 * @param bundle 携带参数
 * @param finishCurrent 是否关闭当前页面（Fragment 关闭其所在页面）
 */
fun Activity.jumpToActivity(
    cls: Class<*>,
    isLogin: Boolean = false,
    isVip: Boolean = false,
    bundle: Bundle? = null,
    finishCurrent: Boolean = false
) {
    //判断是否需要登录
    if (isLogin) {
        // With no stored user, the caller is sent to login and the function stops: the target is
        // not opened, the bundle is dropped and finishCurrent is ignored.
        if (SPUtils.getUser() == null) {
            //跳转登录页面
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            return
        }
    }
    //判断是否需要VIP
    if (isVip) {
        // Only a stored user who is not VIP is sent to membership. With no stored user this check
        // is skipped and the target opens, unless isLogin already stopped it.
        SPUtils.getUser()?.let {
            if (!it.isVIP) {
                //跳转VIP页面
                val intent = Intent(this, MemberActivity::class.java)
                startActivity(intent)
                return
            }
        }
    }
    val intent = Intent(this, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
    // The current screen is finished only after the new one has been started.
    if (finishCurrent) finish()
}

fun Any.sendVolcanoEvent(amount: Double, eventName: String) {
    // A JSONException leaves the object partly filled, and it is still logged and tracked as
    // finish_payment.
    val logJSON = JSONObject()
    try {
        logJSON.put("event_name", "付费") //固定值"付费"
        logJSON.put("goods_type", eventName) //商品类型
        logJSON.put("amount", amount)
        logJSON.put("app_id", "YOUR_APP_ID")
        logJSON.put("app_name", "闪电文案提取")
        // The time field holds epoch milliseconds as a string. event_date comes from a second
        // clock read formatted as yyyy-MM-dd HH:mm:ss, so the two can differ by a few ms.
        logJSON.put("time", System.currentTimeMillis().toString() + "")
        //将时间戳转成日期
        val date = System.currentTimeMillis()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        logJSON.put("event_date", sdf.format(date))
    } catch (e: JSONException) {
    }

    loge(logJSON.toString(), "sendVolcanoEvent")
    EventTracker.INSTANCE.track("finish_payment", logJSON)
}

/**
 * 跳转页面
 * @param cls 目标页面
 * @param isLogin 是否需要登录
 * @param isVip 是否需要VIP
 * @param bundle 携带参数
 * @param finishCurrent 是否关闭当前页面（Fragment 关闭其所在页面）
 */
fun Fragment.jumpToActivity(
    cls: Class<*>,
    isLogin: Boolean = false,
    isVip: Boolean = false,
    bundle: Bundle? = null,
    finishCurrent: Boolean = false
) {
    //判断是否需要登录
    if (isLogin) {
        // This does the same login and VIP gating as the Activity version, but the intents are
        // built from the fragment's host activity.
        if (SPUtils.getUser() == null) {
            //跳转登录页面
            val intent = Intent(activity, LoginActivity::class.java)
            startActivity(intent)
            return
        }
    }
    //判断是否需要VIP
    if (isVip) {
        SPUtils.getUser()?.let {
            if (!it.isVIP) {
                //跳转VIP页面
                val intent = Intent(activity, MemberActivity::class.java)
                startActivity(intent)
                return
            }
        }
    }
    val intent = Intent(activity, cls)
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
    // finishCurrent closes the host activity, and the safe call skips this when the fragment has
    // none.
    if (finishCurrent) activity?.finish()
}
