/*
 * Shows template categories as swipeable tabs, with one TemplateFragment per category. initData
 * asks the view model for the categories. The observer in initView builds the pager adapter and
 * the tab mediator on a successful result, or shows the error message in a toast. Audio is stopped
 * whenever the screen pauses.
 */
package com.bellelin.flash.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.TemplateActivityBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.base.BaseActivity

class TemplateActivity : BaseActivity<TemplateViewModel, TemplateActivityBinding>() {
    override fun getLayoutId(): Int = R.layout.template_activity

    override fun initData() {
        mViewModel.getTemplatesCategory()
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun initView() {
        mBinding.topTitle.ivBack.setOnClickListener { finish() }
        mBinding.topTitle.tvTitle.text = "促销广告模版"

        mViewModel.categoryList.observe(this) {
            it ?: return@observe
            if (it.isSuccess) {
                // Each successful emission installs a new adapter whose page count and fragments
                // come from that emission's listData, and each page receives its category id.
                mBinding.viewPager.adapter = object :
                    FragmentStateAdapter(mActivity) {
                    override fun getItemCount() = it.listData.size
                    override fun createFragment(position: Int): Fragment {
                        return TemplateFragment.newInstance(it.listData[position].id)
                    }

                }
                // Keeps up to three pages on each side of the visible one alive, so nearby
                // categories are not recreated on every swipe.
                mBinding.viewPager.offscreenPageLimit = 3
                // attach runs after the adapter is set, because the mediator reads the adapter
                // when it attaches, and tab titles come from the same listData as the pages.
                TabLayoutMediator(
                    mBinding.tabLayout, mBinding.viewPager, true, true
                ) { tab, position ->
                    tab.text = it.listData[position].title
                }.attach()

            } else {
                showShortToast(it.errMessage)
            }
        }
    }

    override fun onPause() {
        // Playback stops before the superclass's onPause runs.
        MyAudioManager.stopAudio()
        super.onPause()
    }
}
