/*
 * Shows a pull-to-refresh, load-more list for one category id, which newInstance stores in the
 * fragment arguments and initView reads back. First load, refresh and load-more all go through
 * loadData, which asks the view model for a page. Results come back through the observed
 * resultList. A successful result with a list goes to loadListData together with the adapter, list
 * view and refresh layout. A failure shows a toast and ends the pending refresh or load-more as
 * failed, and tapping an item opens the detail activity with that item in a bundle.
 */
package com.bellelin.flash.ui.home

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.bellelin.arch.base.BaseVmDbFragment
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.CopywritingListBean
import com.bellelin.flash.R
import com.bellelin.flash.adapter.CopywritingListAdapter
import com.bellelin.flash.jumpToActivity
import app.databinding.CopywritingListBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class CopywritingFragment : BaseVmDbFragment<HomeViewModel, CopywritingListBinding>() {

    /**
     * Stays -1 when the fragment has no arguments. When arguments exist but lack the key,
     * Bundle.getInt yields 0 instead.
     */
    private var mCategoryId: Int = -1
    private lateinit var adapter: CopywritingListAdapter

    companion object {
        @JvmStatic
        fun newInstance(categoryId: Int): CopywritingFragment {
            return CopywritingFragment().apply {
                // The "categoryId" key must match the one initView reads.
                arguments = Bundle().apply { putInt("categoryId", categoryId) }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.copywriting_fragment
    }

    override fun initData() {
        loadData(true)
    }

    override fun initView() {
        arguments?.let {
            mCategoryId = it.getInt("categoryId")
        }

        mBinding?.apply {
            // The adapter is created here, so the observer below and loadListData rely on initView
            // having run first.
            adapter = CopywritingListAdapter(mActivity)
            adapter.setOnItemClickListener(object : CopywritingListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CopywritingListBean) {
                    val bundle = Bundle()
                    // The detail activity must read the item back under this same
                    // "copywritingBean" key.
                    bundle.putSerializable("copywritingBean", data)
                    // the fourth argument keeps its default value
                    this@CopywritingFragment.jumpToActivity(
                        CopywritingDetailActivity::class.java,
                        true,
                        bundle = bundle
                    )
                }

            })
            mBinding?.rvCopywriting?.adapter = adapter
            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }
            })
            mViewModel.apply {
                // Observing with viewLifecycleOwner drops the observer when the fragment's view is
                // destroyed, so a late result cannot touch a dead binding.
                resultList.observe(viewLifecycleOwner, Observer {
                    it?.let { result ->
                        if (result.isSuccess && result.listData != null) {
                            // Only a successful result with a non-null list reaches the adapter; a
                            // failure, or a success whose list is null, shows the toast below and
                            // ends the refresh or load-more.
                            loadListData(result, adapter, rvCopywriting, refreshLayout)
                        } else {
                            showShortToast(result.errMessage)
                            // isRefresh picks which indicator to stop, and passing false marks
                            // that attempt as failed.
                            if (result.isRefresh) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
                        }
                    }
                })
            }
        }
    }

    override fun onNoRepeatClick(v: View) {

    }

    /**
     * Pass true for the first load and pull-to-refresh, and false for load-more. The current
     * mCategoryId goes with every request.
     */
    fun loadData(isRefresh: Boolean) {
        mViewModel.getCategoryList(isRefresh, mCategoryId)
    }
}
