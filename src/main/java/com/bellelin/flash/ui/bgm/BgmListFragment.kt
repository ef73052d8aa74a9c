/*
 * Shows one background-music category as a paged list with pull-to-refresh and load-more, both
 * sent to BgmViewModel with this fragment's category id. A tap of type 1 hands the music to the
 * hosting BgmActivity, which answers the caller and closes. Any other tap toggles a preview
 * through MyAudioManager, and the adapter's playingIndex marks the one row that plays. The index
 * returns to -1 on a refresh and when the page pauses, so no row stays marked after its audio
 * stops.
 */
package com.bellelin.flash.ui.bgm

import android.os.Bundle
import android.view.View
import app.databinding.BgmListBinding
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.BgmBean
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.adapter.BgmListAdapter
import com.bellelin.flash.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * One music category's paged list: preview a piece, or use it.
 */
class BgmListFragment : BaseFragment<BgmViewModel, BgmListBinding>() {

    private var mCategoryId = 0
    lateinit var adapter: BgmListAdapter

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int): BgmListFragment = BgmListFragment().apply {
            arguments = Bundle().apply {
                putInt("categoryId", categoryId)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.bgm_list_fragment

    override fun initView() {
        // A missing argument gives category 0.
        mCategoryId = arguments?.getInt("categoryId") ?: 0
        adapter = BgmListAdapter(mActivity)
        adapter.setOnItemClickListener(object : BgmListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, data: BgmBean, type: Int) {
                if (type == 1) {
                    (mActivity as BgmActivity).useBgm(data)
                    return
                }
                // A tap on the playing row stops it. A tap on another row starts that row and
                // refreshes the old one. Example: with playingIndex 2, a tap on row 5 starts row
                // 5, sets the index to 5 and refreshes rows 2 and 5.
                val previous = adapter.playingIndex
                if (previous == position) {
                    MyAudioManager.stopAudio()
                    adapter.playingIndex = -1
                } else {
                    MyAudioManager.startAsyncAudio(data.url)
                    adapter.playingIndex = position
                    if (previous != -1) adapter.notifyItemChanged(previous)
                }
                adapter.notifyItemChanged(position)
            }
        })
        mBinding.recyclerView.adapter = adapter
        mBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.getBgmList(false, mCategoryId)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.getBgmList(true, mCategoryId)
            }
        })
        // The playing mark is cleared before loadListData applies a refreshed list, so no new row
        // inherits it.
        mViewModel.bgmList.observe(viewLifecycleOwner) { state ->
            if (state.isRefresh) adapter.playingIndex = -1
            loadListData(state, adapter, mBinding.recyclerView, mBinding.refreshLayout)
            if (!state.isSuccess) showShortToast(state.errMessage)
        }
    }

    override fun initData() {
        mViewModel.getBgmList(true, mCategoryId)
    }

    override fun onPause() {
        // the preview stops when the page is left
        if (adapter.playingIndex != -1) {
            MyAudioManager.stopAudio()
            adapter.playingIndex = -1
            adapter.notifyDataSetChanged()
        }
        super.onPause()
    }

    override fun onNoRepeatClick(v: View) {
    }
}
