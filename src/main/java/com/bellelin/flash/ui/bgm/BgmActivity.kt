package com.bellelin.flash.ui.bgm

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.BgmFragmentBinding
import com.bellelin.arch.model.bean.BgmBean
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.base.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Background music picker. The caller posts the event name to answer on (sticky "bgmType") and
 * the music it uses now (sticky "selectedBgmBean"); the picker answers with the music chosen
 * (use = true) or with "无" (use = false) for no music, then closes.
 */
class BgmActivity : BaseActivity<BgmViewModel, BgmFragmentBinding>() {

    /**
     * This stays empty until the sticky "bgmType" arrives. While it is empty, no answer is posted.
     */
    private var mReplyKey = ""
    private var isPlaying = false

    override fun getLayoutId(): Int = R.layout.bgm_activity

    override fun initView() {
        mBinding.setViewModel(mViewModel)
        mBinding.llTitle.tvTitle.text = "背景音乐"
        mBinding.llTitle.ivBack.setOnClickListener { finish() }
        mBinding.llTitle.tvRight.text = "不使用"
        mBinding.llTitle.tvRight.visibility = View.VISIBLE
        mBinding.llTitle.tvRight.setOnClickListener { useBgm(null) }
        // the chosen music's preview
        mBinding.ivBgmPlayer.setOnClickListener {
            val bean = mViewModel.getSelectBgmBean().value ?: return@setOnClickListener
            // The state is only toggled locally. It is set back to false by onPause() and by
            // choosing a music.
            if (isPlaying) MyAudioManager.stopAudio() else MyAudioManager.startAsyncAudio(bean.url)
            isPlaying = !isPlaying
            mBinding.ivBgmPlayer.isSelected = isPlaying
        }

        mViewModel.categoryList.observe(this) { state ->
            if (state.isSuccess) {
                // Each successful category load replaces the pager adapter and the tabs.
                mBinding.vpBgm.adapter = object : FragmentStateAdapter(this) {
                    override fun getItemCount() = state.listData.size
                    override fun createFragment(position: Int): Fragment =
                        BgmListFragment.newInstance(state.listData[position].id)
                }
                // With auto-refresh on, the tabs follow changes to the pager's adapter; tab
                // switches scroll smoothly.
                TabLayoutMediator(mBinding.tlBgm, mBinding.vpBgm, true, true) { tab, position ->
                    tab.text = state.listData[position].title
                }.attach()
            } else {
                showShortToast(state.errMessage)
            }
        }
    }

    override fun initData() {
        LiveEventBus.get<String>("bgmType").observeSticky(this) {
            mReplyKey = it
        }
        LiveEventBus.get<BgmBean>("selectedBgmBean").observeSticky(this) {
            // Only music the caller actually uses is preselected. An answer with use = false is
            // ignored.
            if (it.use) mViewModel.getSelectBgmBean().value = it
        }
        mViewModel.getBgmCategory()
    }

    /** Answers the caller with this music, or with none for null, and closes. */
    fun useBgm(bean: BgmBean?) {
        // The preview stops before the answer is sent, so no music keeps playing after the picker
        // closes.
        MyAudioManager.stopAudio()
        // The chosen bean itself is marked use = true before it is sent back.
        val answer = bean?.apply { use = true } ?: BgmBean(title = "无", use = false)
        if (mReplyKey.isNotEmpty()) {
            // The answer crosses processes, so BgmBean must stay Serializable.
            LiveEventBus.get<BgmBean>(mReplyKey).postAcrossProcess(answer)
        }
        finish()
    }

    /** The caller posts its music only when it has some, so the music shown here is cleared as the picker closes. */
    override fun finish() {
        // Every close, including Back and the title's back button, replaces the sticky music with
        // an empty bean.
        LiveEventBus.get<BgmBean>("selectedBgmBean").post(BgmBean())
        super.finish()
    }

    override fun onPause() {
        // Leaving the screen always stops the preview and resets its button.
        MyAudioManager.stopAudio()
        isPlaying = false
        mBinding.ivBgmPlayer.isSelected = false
        super.onPause()
    }

    override fun onNoRepeatClick(v: View) {
    }
}
