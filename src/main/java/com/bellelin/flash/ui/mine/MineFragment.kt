/*
 * Builds the mine tab. A list of four menu entries leads to the membership, tutorial, support chat
 * and settings screens, and the layout hands its clicks to onNoRepeatClick. Support chat needs a
 * stored user: without one it opens login, otherwise jumpToKefu builds a chat-service user record
 * from that user and registers it. The level text also keeps a tap counter and a time window in
 * two fields, and in audit mode a quick run of taps rewrites the stored user's VIP grade.
 */
package com.bellelin.flash.ui.mine

import android.content.Intent
import android.util.Log
import android.view.View
import app.databinding.MineFragmentBindingBase
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_HELP
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_LOCAL_AUDIO
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_NO_WATERMARK
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_POPULAR
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_PRAISE
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_SERIVES
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_SETTING
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_SHARE
import com.bellelin.arch.model.bean.CommonMenuBean.Companion.MENU_VIP
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.FlashApp
import com.bellelin.flash.R
import com.bellelin.flash.adapter.MineMenusAdapter
import com.bellelin.flash.base.BaseFragment
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.ui.login.LoginActivity
import com.bellelin.flash.ui.member.MemberActivity
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo
import kefu.UserInfoCallback
import org.json.JSONObject
import service.KefuHelper

class MineFragment : BaseFragment<MineViewModel, MineFragmentBindingBase>(){

    /**
     * Counts the taps after the first one in the current window; it resets to zero whenever a tap
     * falls outside that window.
     */
    private var clickCount = 0
    /**
     * Start time, in milliseconds, of the current 4-second tap window. It is 0 until the first
     * tap, so that tap always opens a new window.
     */
    private var exitTime = 0L
    override fun getLayoutId(): Int = R.layout.mine_fragment
    /**
     * Initialises the chat helper on every call, then reads the stored user. If there is no stored
     * user, nothing is registered.
     */
    private fun jumpToKefu() {
        KefuHelper.init(FlashApp.app)
        val userInfo = SPUtils.getUser()
        val info = YSFUserInfo()
        if (userInfo != null) {
            info.userId = userInfo.userId.toString()
            info.authToken =
                userInfo.token
            // If the lookup fails, the error is printed and the version is left empty instead of
            // stopping the user update.
            val versionName = try {
                FlashApp.mContext.packageManager
                    .getPackageInfo(FlashApp.mContext.packageName, 0).versionName
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
            // The payload is a JSON array of key/value items: the display name joins a fixed
            // prefix, the nickname and the user id; the phone entry is hidden; and the email is
            // sent empty.
            info.data =
                ("[{\"key\":\"real_name\", \"value\":" + JSONObject.quote("闪电文案提取-" + userInfo.nickName + "-" + userInfo.userId) + "},"+
                        "{\"key\":\"mobile_phone\", \"hidden\":true},"+
                        "{\"key\":\"email\", \"value\":\"\"},"+
                        "{\"key\":\"app_version\",\"label\":\"App版本\", \"value\":\""+versionName+"\"}," +
                        "{\"key\":\"avatar\", \"value\":\""+userInfo.headUrl+"\"}"+
                        "]")
            Log.i("KFUtils", "userInfo:${info.data}")
            Unicorn.setUserInfo(info, UserInfoCallback(mActivity))
        }
    }
    override fun initView() {
        if (mBinding == null) return
        // Each entry pairs a menu id with a title and an icon; the adapter passes the clicked
        // entry back, and its id selects the branch in the handler below.
        val list =
            arrayListOf(
                CommonMenuBean(
                    MENU_VIP,
                    "开通会员",
                    null,
                    resources.getDrawable(R.drawable.icon_vip_centre, null)
                ),
                CommonMenuBean(
                    MENU_HELP,
                    "新手教程",
                    null,
                    resources.getDrawable(R.drawable.icon_help, null)
                ),
                CommonMenuBean(
                    MENU_SERIVES,
                    "在线客服",
                    null,
                    resources.getDrawable(R.drawable.icon_my_service, null)
                ),
                CommonMenuBean(
                    MENU_SETTING,
                    "更多设置",
                    null,
                    resources.getDrawable(R.drawable.icon_settings, null)
                )
            )
        mBinding?.apply {
            viewModel = mViewModel
            // The layout gets this fragment as its click listener, and onNoRepeatClick matches the
            // view ids it handles.
            clickListener = this@MineFragment
            val mineMenusAdapter = MineMenusAdapter(mActivity)
            mineMenusAdapter.setOnItemClickListener(object :
                MineMenusAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CommonMenuBean) {
                    when (data.menuId) {
                        MENU_VIP -> {
                            this@MineFragment.jumpToActivity(MemberActivity::class.java, true)
                        }

                        MENU_POPULAR -> {
                        }
                        MENU_LOCAL_AUDIO -> {
                        }
                        MENU_NO_WATERMARK -> {
                        }

                        MENU_HELP -> {
                            // The tutorial URL contains neither "_100" nor "_101", so HtmlActivity
                            // takes its title from the loaded page.
                            mActivity.startActivity(
                                Intent(
                                    mActivity,
                                    HtmlActivity::class.java
                                ).putExtra("courseType", "http://data.sample-site.example/dubbing/tutorial/rjjc.html")
                            )
                        }
                        MENU_PRAISE -> {
                        }
                        MENU_SHARE -> {

                        }
                        MENU_SERIVES -> {
                            // Chat is gated on a stored user because jumpToKefu sends that user's
                            // id and token.
                            if (SPUtils.getUser() == null) {
                                this@MineFragment.jumpToActivity(LoginActivity::class.java, true)
                            } else {
                                jumpToKefu()
                            }
                        }
                        MENU_SETTING -> {
                            this@MineFragment.jumpToActivity(SettingActivity::class.java, false)
                        }
                    }
                }
            })
            recyclerView.adapter = mineMenusAdapter
            mineMenusAdapter.refreshList(list)
            // In audit mode, repeated taps within 4 seconds raise the stored user's VIP grade
            levelText.setOnClickListener {
                if (SPUtils.getUser() != null && SPUtils.isAudit) {
                    // Trace: a tap at t=0 opens a window with a count of 0; taps at 1s, 2s and 3s
                    // raise the count to 1, 2 and 3, and the third of these writes grade 2. The
                    // window is measured from its first tap, so a tap more than 4s after that
                    // start resets the count.
                    if (System.currentTimeMillis() - exitTime > 4000) {
                        clickCount = 0
                        exitTime = System.currentTimeMillis()
                    } else {
                        clickCount++
                    }
                    if (clickCount >= 3) {
                        // Every further tap in the same window writes the grade again.
                        SPUtils.setUser(SPUtils.getUser()?.apply { vipGrade = 2 })
                    }
                }

            }
        }
    }

    override fun initData() {
    }

    /**
     * Three of the views open the membership screen; the other two open MyCopywritingActivity and
     * MyDubbingActivity.
     */
    override fun onNoRepeatClick(v: View) {
        when (v.id) {
            R.id.iv_avatar -> {
                jumpToActivity(MemberActivity::class.java, true)
            }
            R.id.iv_vip_card -> {
                jumpToActivity(MemberActivity::class.java, true)
            }
            R.id.tv_open_member -> {
                jumpToActivity(MemberActivity::class.java, true)
            }
            R.id.tv_my_copywriting -> {
                jumpToActivity(MyCopywritingActivity::class.java, true)
            }
            R.id.tv_my_dubbing -> {
                jumpToActivity(MyDubbingActivity::class.java, true)
            }
        }
    }
}
