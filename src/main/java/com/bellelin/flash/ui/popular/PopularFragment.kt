/*
 * Shows a list of profitable projects and, below it, hosts an AIFragment and a VideoListFragment
 * for category 1. initData asks PopularViewModel for the projects, and pull-to-refresh asks again.
 * The resultList observer set up in initView ends the refresh and either fills the adapter or
 * shows the error. Tapping a project opens its url in HtmlActivity for a VIP user and shows the
 * VIP payment dialog for everyone else.
 */
package com.bellelin.flash.ui.popular

import android.content.Intent
import android.view.View
import androidx.fragment.app.commit
import app.databinding.AbstractProjectListBinding
import com.bellelin.arch.model.bean.ProfitableProjectsBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.bellelin.flash.R
import com.bellelin.flash.adapter.ProjectsListAdapter
import com.bellelin.flash.base.BaseFragment
import com.bellelin.flash.showVipPaymentDialog
import com.bellelin.flash.ui.ai.AIFragment
import com.bellelin.flash.ui.mine.HtmlActivity
import com.scwang.smart.refresh.layout.constant.RefreshState

class PopularFragment : BaseFragment<PopularViewModel, AbstractProjectListBinding>() {

    lateinit var adapter: ProjectsListAdapter

    override fun getLayoutId(): Int {
        return R.layout.popular_fragment
    }

    override fun onNoRepeatClick(v: View) {
    }

    override fun initData() {
        mViewModel.getProfitableProjects()
    }

    override fun initView() {

        mBinding?.apply {

            adapter = ProjectsListAdapter(mActivity)
            adapter.setOnItemClickListener(object : ProjectsListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: ProfitableProjectsBean) {
                    val user = SPUtils.getUser()
                    // The stored user is read on every tap, so access follows the current VIP
                    // flag; a missing user counts as non-VIP.
                    if (user != null && user.isVIP){
                        val intent = Intent(mActivity, HtmlActivity::class.java).apply {
                            // A project without a url still opens HtmlActivity, with an empty
                            // string under "courseType".
                            putExtra("courseType", data.url ?: "")
                        }
                        startActivity(intent)
                    }else{
                        showVipPaymentDialog(mActivity, 0)
                    }

                }
            })
            // The check keeps repeated initView calls on the same RecyclerView from stacking the
            // spacing decoration.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(RecyclerItemDecoration(0,
                    mActivity, 2, 6, 6, 6, 12))
            }
            recyclerView.adapter = adapter
            refreshLayout.setOnRefreshListener {
                mViewModel.getProfitableProjects()
            }
            // The observer is bound to the view lifecycle. It stops the refresh animation before
            // looking at the result, so both success and failure end it. A null state changes
            // nothing else.
            mViewModel.resultList.observe(viewLifecycleOwner) { state ->
                if (refreshLayout.state == RefreshState.Refreshing) {
                    refreshLayout.finishRefresh()
                }
                state?.let {
                    if (it.isSuccess) {
                       adapter.refreshList(it.data)
                    } else {
                        showShortToast(it.errMessage)
                    }
                }
            }
        }
        // Below the projects: the dubbers (AIFragment, which also recommends dubbers on start) and
        // the videos of the popular category.
        childFragmentManager.commit {
            // Each container gets a new child fragment whenever initView runs, replacing whatever
            // it held.
            replace(R.id.fl_dubbers, AIFragment())
            replace(R.id.fl_videos, VideoListFragment.newInstance(1))
        }
    }
}
