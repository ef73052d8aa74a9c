/*
 * Shows one template category as a paged list, with refresh and load-more sent to
 * TemplateViewModel with the fragment's category id. A type-0 tap stops any audio, posts the
 * template's dubber and text on the "editDubbingContent" event, and opens DubbingEditActivity. Any
 * other tap toggles the template's demo. Playing state sits on each TemplateBean's isPlay flag,
 * and mTemplateIndex remembers which row plays so that starting another demo can clear it. Both
 * changes are refreshed with a "template" payload.
 */
package com.bellelin.flash.ui.home

import android.os.Bundle
import android.view.View
import app.databinding.TemplateListBaseBinding
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.model.bean.TemplateBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.adapter.TemplateListAdapter
import com.bellelin.flash.base.BaseFragment
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.ui.ai.DubbingEditActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * One template category's paged list. The tag opens the editor with the template's dubber and
 * text; the badge plays or stops the template's demo (one at a time).
 */
class TemplateFragment : BaseFragment<TemplateViewModel, TemplateListBaseBinding>() {

    private var mCategoryId = 0
    /**
     * Row whose demo plays now, or -1 when none plays.
     */
    private var mTemplateIndex = -1
    lateinit var adapter: TemplateListAdapter

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int): TemplateFragment = TemplateFragment().apply {
            arguments = Bundle().apply {
                putInt("categoryId", categoryId)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.template_fragment

    override fun initView() {
        mCategoryId = arguments?.getInt("categoryId") ?: 0
        adapter = TemplateListAdapter(mActivity)
        adapter.setOnItemClickListener(object : TemplateListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: TemplateBean, type: Int) {
                // The content to edit is posted before the editor opens, so the editor can pick it
                // up when it starts.
                if (type == 0) {
                    MyAudioManager.stopAudio()
                    LiveEventBus.get<DubbingContentBean>("editDubbingContent").postAcrossProcess(
                        DubbingContentBean("", data.dubber.id, data.dubber.nickname, data.dubber.avatar, data.text, data.text)
                    )
                    jumpToActivity(DubbingEditActivity::class.java, true)
                } else if (data.isPlay) {
                    MyAudioManager.stopAudio()
                    data.isPlay = false
                    adapter.notifyItemChanged(position, "template")
                    mTemplateIndex = -1
                } else {
                    MyAudioManager.startAsyncAudio(data.audio)
                    data.isPlay = true
                    adapter.notifyItemChanged(position, "template")
                    // The bound check skips an index left over from a list that has since shrunk.
                    // Example: while row 1 plays, a tap on row 4 starts row 4 and refreshes it,
                    // sets row 1's isPlay to false and refreshes it, then sets mTemplateIndex to
                    // 4.
                    if (mTemplateIndex != -1 && mTemplateIndex < adapter.itemCount) {
                        (adapter.getItem(mTemplateIndex) as TemplateBean).isPlay = false
                        adapter.notifyItemChanged(mTemplateIndex, "template")
                    }
                    mTemplateIndex = position
                }
            }
        })
        // Adds the decoration only when the list has none, so a second initView on the same list
        // does not double the spacing.
        if (mBinding.rvTemplate.itemDecorationCount == 0) {
            mBinding.rvTemplate.addItemDecoration(RecyclerItemDecoration(0, mActivity, 1, 12, 6, 12, 6))
        }
        mBinding.rvTemplate.adapter = adapter
        mBinding.srlTemplate.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.getTemplateList(false, mCategoryId)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getTemplateList(true, mCategoryId)
            }
        })
        // The index is reset before loadListData applies a refreshed list, so no new row is
        // remembered as playing.
        mViewModel.templateList.observe(viewLifecycleOwner) { state ->
            if (state.isRefresh) mTemplateIndex = -1
            loadListData(state, adapter, mBinding.rvTemplate, mBinding.srlTemplate)
            if (!state.isSuccess) showShortToast(state.errMessage)
        }
    }

    override fun initData() {
        mViewModel.getTemplateList(true, mCategoryId)
    }

    override fun onNoRepeatClick(v: View) {
    }
}
