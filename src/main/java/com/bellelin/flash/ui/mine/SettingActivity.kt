/*
 * Builds the settings screen as a fixed list of menu rows and dispatches row clicks by menuId.
 * Clicks can clear caches, open the agreement, privacy or about screens, start the cancellation
 * dialog, or log out. Both logout paths clear stored login data, post null to the user LiveData,
 * and then close the activity. The list must be built before the adapter's click handler runs,
 * because that handler updates the cache row by its index.
 */
package com.bellelin.flash.ui.mine

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.clearAllCache
import com.bellelin.arch.utils.getTotalCacheSize
import com.bellelin.arch.utils.getVersionName
import com.bellelin.flash.FlashApp
import com.bellelin.flash.OnDialogListener
import com.bellelin.flash.R
import com.bellelin.flash.adapter.MineMenusAdapter
import com.bellelin.flash.popupLogoutDialog
import app.databinding.IncludeListBinding

/**
 * 设置
 */
class SettingActivity: BaseVmDbActivity<BaseViewModel, IncludeListBinding>(), OnDialogListener {
    /**
     * The adapter is lateinit: it is assigned in initView before the binding receives it, and the
     * click lambda reads it later.
     */
    lateinit var adapter: MineMenusAdapter

    override fun onNoRepeatClick(v: View) {
    }

    override fun initView() {
        // The position of each row matters. The cache entry is at index 1, and the click handler
        // below refers to it by that index.
        val menuList = arrayListOf(
            CommonMenuBean(CommonMenuBean.MENU_VERSION, "软件版本", getVersionName(this, mActivity),
                resources.getDrawable(R.drawable.icon_upgrade, null)),
            CommonMenuBean(CommonMenuBean.MENU_CACHE, "清除缓存", getTotalCacheSize(FlashApp.mContext),
                resources.getDrawable(R.drawable.icon_cache, null)),
            CommonMenuBean(CommonMenuBean.MENU_AGREEMENT, "用户协议", "",
                resources.getDrawable(R.drawable.icon_user_agreement, null)),
            CommonMenuBean(CommonMenuBean.MENU_PRIVACY, "隐私政策", "",
                resources.getDrawable(R.drawable.icon_privacy_agreement, null)),
            CommonMenuBean(CommonMenuBean.MENU_ABOUT, "关于我们", "",
                resources.getDrawable(R.drawable.icon_about_us, null)),
            CommonMenuBean(CommonMenuBean.MENU_CANCELLATION, "注销用户", "",
                resources.getDrawable(R.drawable.icon_logout, null)),
            CommonMenuBean(CommonMenuBean.MENU_LOGOUT, "退出登录", "",
                resources.getDrawable(R.drawable.icon_logout, null)),
        )

        adapter = MineMenusAdapter(mActivity)
        adapter.setOnItemClickListener { position: Int, item: CommonMenuBean ->
            when (item.menuId) {
                CommonMenuBean.MENU_CACHE -> {
                    clearAllCache(FlashApp.mContext)
                    // The cache size is read again after clearing so the row shows the new total.
                    // Then only row 1 is redrawn, which is correct only while the cache row stays
                    // second in menuList.
                    menuList[1].menuDesc = getTotalCacheSize(FlashApp.mContext)
                    adapter.notifyItemChanged(1)

                    // A temporary WebView is created just to call clearCache(true) and is
                    // destroyed right away.
                    val webView = WebView(this)
                    webView.clearCache(true)
                    webView.destroy()
                }
                CommonMenuBean.MENU_AGREEMENT -> {
                    // HtmlActivity receives the page address under the "courseType" extra. The
                    // privacy row uses the same key.
                    startActivity(
                        Intent(mActivity, HtmlActivity::class.java).putExtra(
                            "courseType",
                            "https://www.site.example/docs/flash_100.html"
                        )
                    )
                }
                CommonMenuBean.MENU_PRIVACY -> {
                    startActivity(
                        Intent(mActivity, HtmlActivity::class.java).putExtra(
                            "courseType",
                            "https://www.site.example/docs/flash_101.html"
                        )
                    )
                }
                CommonMenuBean.MENU_ABOUT -> {
                    startActivity(
                        Intent(mActivity, AboutActivity::class.java)
                    )
                }
                CommonMenuBean.MENU_CANCELLATION -> {
                    // The cancellation row only opens a dialog here. This activity is the
                    // OnDialogListener, and onConfirmClick performs the logout.
                    popupLogoutDialog(mActivity)
                }
                CommonMenuBean.MENU_LOGOUT -> {
                    // Posting null to the user LiveData lets observers switch to the logged-out
                    // state before this screen finishes.
                    SPUtils.logout()
                    SPUtils.getUserLive().postValue(null)
                    finish()
                }
            }
        }

        // mBinding is nullable. If it is null, the title, the back button and the list are never
        // set up.
        mBinding?.apply {
            includedTitle.tvTitle.text = "更多设置"
            includedTitle.ivBack.setOnClickListener{finish()  }
            listView.adapter = adapter
            adapter.refreshList(menuList)
        }
    }

    override fun onCancelClick() {
    }

    /**
     * The dialogType and value arguments are ignored, so any confirmation runs the same steps as
     * the logout row.
     */
    override fun onConfirmClick(dialogType: String, value: String) {
        SPUtils.logout()
        SPUtils.getUserLive().postValue(null)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_activity
    }

    override fun initData() {
    }
}
