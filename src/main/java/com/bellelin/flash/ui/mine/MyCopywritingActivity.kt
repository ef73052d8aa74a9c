/*
 * Shows the user's copywriting extraction records as a paged list, and tapping a record opens the
 * copywriting detail screen for it. initData asks the view model for the first page. initView
 * builds the adapter and sets up the RecyclerView. It also wires pull-to-refresh and load-more to
 * loadData, and observes the view model's result. Each result toggles the empty text and is handed
 * to loadListData together with the adapter, list and refresh layout.
 */
package com.bellelin.flash.ui.mine

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.databinding.RecordListBinding
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.CopywritingRecordBean
import com.bellelin.arch.model.bean.LinkTaskBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.flash.R
import com.bellelin.flash.adapter.CopywritingRecordAdapter
import com.bellelin.flash.base.BaseActivity
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.ui.home.CopywritingDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyCopywritingActivity : BaseActivity<MyCopywritingViewModel, RecordListBinding>() {

    lateinit var adapter: CopywritingRecordAdapter
    /**
     * Set in initView from the system clipboard service; being lateinit, any read before initView
     * runs throws.
     */
    lateinit var mClipboardManager: ClipboardManager
    /**
     * Rebuilt on every item click from the tapped record's taskId, title and mediaAddress only.
     */
    lateinit var mLinkTaskBean: LinkTaskBean

    private fun loadData(isRefresh: Boolean) {

        // true restarts from page 1 in the view model; false continues from its page counter.
        mViewModel.queryUserAllCopywriting(isRefresh)
    }

    override fun initData() {
        loadData(true)
    }

    override fun initView() {
        // The cast is safe only because CLIPBOARD_SERVICE returns a ClipboardManager.
        mClipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        mBinding?.run {
            topTitle.ivBack.setOnClickListener {
                finish()
            }
            topTitle.tvTitle.text = "提取文案"

            // Created here, so the adapter field exists before the observer below can use it.
            adapter = CopywritingRecordAdapter(mActivity)

            adapter.setOnItemClickListener(object : CopywritingRecordAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: CopywritingRecordBean, type: Int) {
                    //提取文案
                    mLinkTaskBean = LinkTaskBean(
                        data.taskId,
                        data.title,
                        data.mediaAddress
                    )
                    val bundle = Bundle()
                    // The bean travels as a Serializable under the key "linkTaskBean"; changing
                    // the key changes what the opened screen receives.
                    bundle.putSerializable("linkTaskBean", mLinkTaskBean)
                    // Passes finishCurrent = true, so returning from the detail screen is not
                    // expected to land back on this list.
                    this@MyCopywritingActivity.jumpToActivity(
                        CopywritingDetailActivity::class.java,
                        finishCurrent = true,
                        bundle = bundle
                    )
                }
            })

            //布局
            if (rvRecord.itemDecorationCount == 0) rvRecord.addItemDecoration(
                RecyclerItemDecoration(
                    3,
                    mActivity,
                    1,
                    16,
                    16,
                    16,
                    12
                )
            )
            //设置适配器
            rvRecord.adapter = this@MyCopywritingActivity.adapter

            // Load-more and refresh share loadData and differ only in the flag, so paging state
            // lives entirely in the view model.
            srlRecord.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }
            })

            // Bound to this activity's lifecycle, so results arriving after it is destroyed are
            // not delivered here.
            mViewModel.result.observe(this@MyCopywritingActivity) {
                //可以根据当前是不是为空状态来更改页面内容
                emptyText.isVisible = it.isFirstEmpty
                //可以调用给你封装好的扩展函数来更新界面数据
                //当然你可以接到数据后，自己操作ui
                loadListData(it, adapter, rvRecord, srlRecord)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.my_copywriting_activity
    }

    override fun onNoRepeatClick(v: View) {
    }
}
