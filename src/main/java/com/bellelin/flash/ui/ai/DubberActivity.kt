/*
 * Hosts the dubber list screen. It reads a jump type from the launching intent, wires the back
 * button and title, and shows an AIDubberFragment built from that type. Audio stops whenever the
 * screen pauses.
 */
package com.bellelin.flash.ui.ai

import android.view.View
import androidx.fragment.app.commit
import app.databinding.FlashFrameBinding
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.base.BaseActivity

class DubberActivity : BaseActivity<DubberListViewModel, FlashFrameBinding>() {

    private var type: String = "look"

    override fun getLayoutId(): Int {
        return R.layout.dubber_activity
    }

    override fun initView() {
        intent.extras?.let {
            // Falls back to "look" when the jumpType key is absent.
            type = it.getString("jumpType", "look")
        }
        mBinding?.run {
            titleBar.ivBack.setOnClickListener { finish() }
            titleBar.tvTitle.text = "配音员列表"
            supportFragmentManager.commit {
                replace(R.id.fl_content, AIDubberFragment.newInstance(type))
            }
        }
    }

    override fun initData() {
    }


    override fun onNoRepeatClick(v: View) {

    }


    override fun onPause() {
        // Stops audio before the base pause handling runs.
        MyAudioManager.stopAudio()
        super.onPause()
    }

}
