/*
 * Hosts five main pages in a view pager tied to a bottom navigation bar, and loads user info and
 * recommended dubbers when it starts. Shared audio is stopped on pause and stopped and released on
 * destroy. Exiting takes two back presses within two seconds, and any new intent switches to the
 * dubber tab.
 */
package com.bellelin.flash.ui

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.Fragment
import com.bellelin.arch.base.BaseVmDbActivity
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.bindingVpNaviControl
import com.bellelin.flash.ui.dubbing.DubbingFragment
import com.bellelin.flash.ui.home.HomeFragment
import com.bellelin.flash.ui.mine.MineFragment
import com.bellelin.flash.ui.popular.PopularFragment
import com.bellelin.flash.ui.tools.ToolsFragment
import app.databinding.AbstractMainBinding
import java.util.ArrayList
import kotlin.system.exitProcess

class MainActivity : BaseVmDbActivity<MainViewModel, AbstractMainBinding>() {

    private var exitTime: Long = 0
    var fragmentList: ArrayList<Fragment> = ArrayList()

    override fun initData() {
        mViewModel.getUserInfo()
        mViewModel.getRecommendDubbers()
    }

    override fun initView() {
        mBinding?.run {
            // The order added here is the page order that bindingVpNaviControl pairs with the
            // navigation items.
            fragmentList.add(HomeFragment())
            fragmentList.add(DubbingFragment())
            fragmentList.add(ToolsFragment())
            fragmentList.add(PopularFragment())
            fragmentList.add(MineFragment())

            // Long clicks are consumed, so long presses on the navigation bar have no effect.
            navMain.setOnLongClickListener { true }

            bindingVpNaviControl(this@MainActivity, vpMain, navMain, fragmentList)
            // There are five pages, so a limit of 5 keeps every fragment alive while it is off
            // screen.
            vpMain.offscreenPageLimit = 5
            // The fourth menu item, at index 3, is hidden while SPUtils.isAudit is true.
            navMain.menu.getItem(3).isVisible = !SPUtils.isAudit
        }

    }

    override fun onDestroy() {
        // Audio is stopped and released before super.onDestroy runs.
        MyAudioManager.getInstance()?.stop()
        MyAudioManager.getInstance()?.release()
        super.onDestroy()
    }

    override fun getLayoutId() = R.layout.main_activity

    override fun onNoRepeatClick(v: View) {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action ==
            KeyEvent.ACTION_DOWN
        ) {
            // For example, a press at 10000 ms with exitTime 0 gives 10000 > 2000, so it shows the
            // toast. A second press at 11500 ms gives 1500, so it exits.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showLongToast("再按一次退出程序")
                exitTime = System.currentTimeMillis()
            } else {
                // The home screen is shown first, then exitProcess(0) ends the whole process.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
                exitProcess(0)
            }
            // Both branches consume the back key, so the default back handling never runs.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.let {
            // Any new intent selects the dubber tab, whatever it contains.
            mBinding.navMain.selectedItemId = R.id.navigation_dubber
        }

    }

    override fun onPause() {
        // Playback stops whenever the activity leaves the foreground, before super.onPause runs.
        MyAudioManager.stopAudio()
        super.onPause()
    }
}
