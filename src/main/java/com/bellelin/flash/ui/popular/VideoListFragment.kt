/*
 * Shows a paged grid of dubber videos for one category, which the caller passes as arguments
 * through newInstance. Refresh and load-more both go through loadData with a flag telling the
 * ViewModel whether to restart. Each result is handed to loadListData together with the adapter,
 * the list and the refresh layout. Tapping a video posts the adapter's whole list on the
 * "videoList" event and opens VideoActivity at that position, which is how VideoActivity receives
 * its data.
 */
package com.bellelin.flash.ui.popular

import android.os.Bundle
import android.view.View
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.DubberVideoBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.flash.R
import com.bellelin.flash.adapter.VideoListAdapter
import com.bellelin.flash.base.BaseFragment
import com.bellelin.flash.jumpToActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.databinding.RefreshListBinding

class VideoListFragment : BaseFragment<VideoListViewModel, RefreshListBinding>() {

    /**
     * The default of 1 stays when no arguments are set.
     */
    private var mCategoryId = 1
    lateinit var adapter: VideoListAdapter

    override fun getLayoutId(): Int {
        return R.layout.video_list_fragment
    }

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int): VideoListFragment = VideoListFragment().apply {
            arguments = Bundle().apply {
                putInt("categoryId", categoryId)
            }
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    override fun initData() {
        // The first load is always a refresh.
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        mViewModel.getDubbersList(isRefresh, mCategoryId)
    }

    override fun initView() {
        // loadData reads mCategoryId, so this value has to be set before the first request to take
        // effect.
        arguments?.let {
            mCategoryId = it.getInt("categoryId")
        }
        mBinding?.apply {

            adapter = VideoListAdapter(mActivity)
            adapter.setOnItemClickListener(object : VideoListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: DubberVideoBean) {
                    //发送视频列表数据
                    LiveEventBus.get<ArrayList<DubberVideoBean>>("videoList")
                        .postAcrossProcess(this@VideoListFragment.adapter.list as ArrayList<DubberVideoBean>)

                    val bundle = Bundle()
                    // The index points into that same posted list, so VideoActivity opens on the
                    // tapped video.
                    bundle.putInt("index", position)

                    jumpToActivity(
                        cls = VideoActivity::class.java,
                        bundle = bundle)

                }
            })
            // The check prevents a second spacing decoration when initView runs again on the same
            // list.
            if (rvDubber.itemDecorationCount == 0) {
                rvDubber.addItemDecoration(
                    RecyclerItemDecoration(
                        3,
                        mActivity,
                        2,
                        3, 8, 3, 6
                    )
                )
            }
            rvDubber.adapter = adapter

            srlDubber.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Load-more passes false, and refresh passes true, so the ViewModel knows
                    // whether to restart.
                    loadData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }
            })

            // Every result, whether a refresh or a load-more, goes through the same loadListData
            // call.
            mViewModel.getResult().observe(this@VideoListFragment) { state ->
                loadListData(state, this@VideoListFragment.adapter,
                    rvDubber, srlDubber )
            }
        }
    }


}
