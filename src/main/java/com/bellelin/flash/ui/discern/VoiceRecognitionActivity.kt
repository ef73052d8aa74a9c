package com.bellelin.flash.ui.discern

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.AbstractCategoryBinding
import com.bellelin.arch.base.BaseViewModel
import com.bellelin.flash.R
import com.bellelin.flash.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import android.view.View

/**
 * Hosts one VoiceRecognitionFragment per page. Type 0 gets two tabbed pages; any other type gets a
 * single page with the tabs hidden.
 */
class VoiceRecognitionActivity : BaseActivity<BaseViewModel, AbstractCategoryBinding>() {

    private var mType: Int = 0
    private var mEventName: String = ""

    // 页面数据列表
    private var titles = arrayListOf("短视频链接", "本地视频")

    override fun initView() {
        mType = intent.getIntExtra("type", 0)
        // Throws if the launching intent has no "eventName" extra, so every caller must supply
        // one.
        mEventName = intent.getStringExtra("eventName")!!
        mBinding?.let {
            it.includedTitle.backButton.setOnClickListener {
                finish()
            }
            it.includedTitle.titleView.text = when (mType) {
                0 -> "文案提取"
                2 -> "录音转文字"
                else -> "图片转文字"
            }
            // 页面适配器
            it.categoryPager.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    // For type 0 the page position becomes the fragment type (0 is the link page,
                    // 1 the local video page). Otherwise every page uses the activity's own type.
                    return VoiceRecognitionFragment.newInstance(
                        if (mType == 0) position else mType, mEventName
                    )
                }

                override fun getItemCount(): Int {
                    return if (mType == 0) titles.size else 1
                }
            }
            // The mediator is attached only when there are two pages. With one page the tab strip
            // stays hidden.
            if (mType == 0) {
                // 关联 tablayout 和 viewpager
                TabLayoutMediator(it.categoryTabs, it.categoryPager, true, true) { tab, position ->
                    tab.setText(titles[position])
                }.attach()
                it.categoryTabs.visibility = View.VISIBLE
            } else {
                it.categoryTabs.visibility = View.GONE
            }

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.voice_recognition_activity
    }

    override fun initData() {

    }

    override fun onNoRepeatClick(v: View) {

    }

}
