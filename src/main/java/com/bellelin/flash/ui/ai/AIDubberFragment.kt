/*
 * Shows a strip of dubber categories above a paged list of dubbers, and lets the user pick,
 * inspect or preview one. Each onResume asks the view model for categories, with 1 for a VIP user
 * and 0 otherwise. The category observer puts a collection entry (id -1) first, selects a category
 * and calls loadData. The result observer then marks the remembered dubber and hands the page to
 * loadListData. Selection lives in index fields that point into the two adapters' lists, plus
 * mSelectDubberId, which is set by sticky LiveEventBus events and by the result data.
 */
package com.bellelin.flash.ui.ai

import android.os.Bundle
import android.view.View
import app.databinding.RefreshRecyclerBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.DubberBean
import com.bellelin.arch.model.bean.DubberCategoryBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.arch.utils.SPUtils
import com.bellelin.arch.utils.loge
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.adapter.DubberCategoryAdapter
import com.bellelin.flash.adapter.DubberListAdapter
import com.bellelin.flash.base.BaseFragment
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.ui.popular.DubberDetailActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class AIDubberFragment : BaseFragment<AIDubberViewModel, RefreshRecyclerBinding>() {
    lateinit var categoryAdapter: DubberCategoryAdapter
    lateinit var adapter: DubberListAdapter

    /**
     * Read from the arguments in initView, falling back to "main". It decides what choosing a
     * dubber does: "main" only finishes, "edit" also posts the bean and finishes, and any other
     * value posts the bean and opens DubbingEditActivity.
     */
    private var mJumpType: String = "main"
    /**
     * -1 selects the collection list in loadData; any other value is a category id passed to
     * getDubbersList.
     */
    private var mCategoryId = -1
    /**
     * Dubber id to highlight once list data is available. It is written by the "dubberId" and
     * "editSelectDubberId" sticky observers, and -1 means none.
     */
    private var mSelectDubberId = -1
    /**
     * These three are positions in the adapters' lists, with -1 for none. Because a refresh can
     * shrink a list, the dubber and audio positions are checked against itemCount before they are
     * used.
     */
    private var mSelectDubberIndex = -1
    private var mSelectCategoryIndex = -1
    private var mSelectAudioIndex = -1

    companion object {
        @JvmStatic
        fun newInstance(jumpType: String): AIDubberFragment {
            val args = Bundle().apply {
                putString("jumpType", jumpType)
            }
            return AIDubberFragment().apply {
                arguments = args
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.ai_dubber_fragment

    override fun initData() {

    }

    /**
     * isRefresh is passed straight to the view model: true is used on category change and
     * pull-to-refresh, false on load-more.
     */
    private fun loadData(isRefresh: Boolean) {
        if (mCategoryId == -1) {
            mViewModel.getCollectDubberList(isRefresh)
        } else {
            mViewModel.getDubbersList(isRefresh, mCategoryId)
        }
    }

    override fun initView() {
        arguments?.let {
            mJumpType = it.getString("jumpType", "main")
        }
        mBinding?.let { binding ->
            categoryAdapter = DubberCategoryAdapter(mActivity)
            categoryAdapter.setOnItemClickListener(object : DubberCategoryAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: DubberCategoryBean) {
                    // Tapping the already selected category only reloads it; the selection and its
                    // index are left unchanged.
                    if (data.select) {
                        mCategoryId = data.id
                        loadData(true)
                        return
                    }
                    mCategoryId = data.id
                    data.select = true
                    categoryAdapter.notifyItemChanged(position, "category")
                    loadData(true)
                    // The old row is cleared after the new one is marked. For example, moving from
                    // index 1 to 3 sets row 3, clears row 1 and stores 3.
                    if (mSelectCategoryIndex != -1) {
                        categoryAdapter.list!![mSelectCategoryIndex].select = false
                        categoryAdapter.notifyItemChanged(mSelectCategoryIndex, "category")
                    }
                    mSelectCategoryIndex = position
                }
            })
            // The decoration is added only when none is present, so running initView again on the
            // same RecyclerView does not add the spacing twice.
            if (binding.categoryList.itemDecorationCount == 0)
                binding.categoryList.addItemDecoration(RecyclerItemDecoration(0, mActivity, 4, 8, 0, 8, 10))
            binding.categoryList.adapter = categoryAdapter

            adapter = DubberListAdapter(mActivity)
            adapter.setOnItemClickListener(object : DubberListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: DubberBean, type: Int) {
                    // type 0: choose the dubber, 2: open its details, anything else: toggle the demo audio
                    when (type) {
                        0 -> {
                            if (!data.select) {
                                data.select = true
                                adapter.notifyItemChanged(position, "dubber")
                                // The old position is cleared only if it still falls inside the
                                // current list, since a reload may have left fewer rows.
                                if (mSelectDubberIndex != -1 && mSelectDubberIndex < adapter.itemCount) {
                                    adapter.list!![mSelectDubberIndex].select = false
                                    adapter.notifyItemChanged(mSelectDubberIndex, "dubber")
                                }
                                mSelectDubberIndex = position
                            }
                            loge(mJumpType, TAG)
                            // The id goes out on every choice, even when the row was already
                            // selected.
                            LiveEventBus.get<Int>("dubberId").postAcrossProcess(data.id)
                            // From the main entry point the screen simply closes with the id
                            // posted; otherwise the whole bean is also posted and the screen returns
                            // to the editor that opened it ("edit") or opens one.
                            if (mJumpType == "main") {
                                mActivity.finish()
                            } else {
                                LiveEventBus.get<DubberBean>("editDubberBean").postAcrossProcess(data)
                                if (mJumpType == "edit") mActivity.finish()
                                else this@AIDubberFragment.jumpToActivity(DubbingEditActivity::class.java, true)
                            }
                        }
                        2 -> {
                            // DubberDetailActivity receives the id under the key "dubberId".
                            val bundle = Bundle()
                            bundle.putInt("dubberId", data.id)
                            this@AIDubberFragment.jumpToActivity(DubberDetailActivity::class.java, true, bundle = bundle)
                        }
                        else -> {
                            // Toggling the same row twice switches its audio on and then off.
                            // mSelectAudioIndex keeps that position either way.
                            data.audioStart = !data.audioStart
                            adapter.notifyItemChanged(position, "audio")
                            // Only one demo audio is tracked: the previously playing row, when
                            // it is another one, is switched off and redrawn before this position
                            // is stored.
                            if (mSelectAudioIndex != -1 && mSelectAudioIndex != position && mSelectAudioIndex < adapter.itemCount) {
                                adapter.list!![mSelectAudioIndex].audioStart = false
                                adapter.notifyItemChanged(mSelectAudioIndex, "audio")
                            }
                            mSelectAudioIndex = position
                            // The flag that was just toggled decides the call: true starts
                            // data.demoAudio, false stops playback.
                            if (data.audioStart) {
                                MyAudioManager.startAsyncAudio(data.demoAudio)
                            } else {
                                MyAudioManager.stopAudio()
                            }
                        }
                    }
                }
            })
            if (binding.rvDubber.itemDecorationCount == 0)
                binding.rvDubber.addItemDecoration(RecyclerItemDecoration(0, mActivity, 1, 0, 0, 0, 16))
            binding.rvDubber.adapter = adapter

            binding.srlDubber.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // The collection list, or a category list that is still empty, reloads on
                    // pull-to-refresh.
                    if (mCategoryId == -1 || adapter.itemCount == 0) {
                        loadData(true)
                    } else {
                        // a filled category list is not reloaded, the refresh just ends
                        binding.srlDubber.finishRefresh(1000, true, false)
                    }
                }

                // Requests the next page of whichever source mCategoryId currently selects.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }
            })

            // This runs after every getDubberCategory call, so each resume sets the selection
            // again. For example, categories [A id 7, B] become [collection, A, B] with
            // mCategoryId 7 and index 1. An empty result becomes [collection] with id -1 and index
            // 0.
            mViewModel.categoryList.observe(viewLifecycleOwner) {
                it?.let { result ->
                    result.listData.add(0, DubberCategoryBean("", -1, "我的收藏", "", 0, false))
                    if (result.isSuccess) {
                        if (result.listData.size > 1) {
                            mCategoryId = result.listData[1].id
                            result.listData[1].select = true
                            mSelectCategoryIndex = 1
                        } else {
                            mCategoryId = -1
                            result.listData[0].select = true
                            mSelectCategoryIndex = 0
                        }
                        loadData(true)
                        // The list is loaded before the adapter is refreshed; both use the
                        // selection flags set just above.
                        categoryAdapter.refreshList(result.listData)
                    } else {
                        showShortToast(result.errMessage)
                    }
                }
            }
            // Finds mSelectDubberId in the delivered listData and marks that entry before display.
            // The position found is the entry's index within this delivered list.
            mViewModel.result.observe(viewLifecycleOwner) { result ->
                var index = -1
                if (mSelectDubberId != -1) {
                    for ((i, dubber) in result.listData.withIndex()) {
                        if (dubber.id == mSelectDubberId) {
                            index = i
                            break
                        }
                    }
                }
                if (index != -1) {
                    result.listData[index].select = true
                    mSelectDubberIndex = index
                }
                loadListData(result, adapter, binding.rvDubber, binding.srlDubber)
            }

            // Being sticky, this observer also receives the last posted id when it registers. If
            // the adapter is empty, only the id is stored and the result observer marks the row
            // later. Otherwise it clears the previous row, finds the row with the matching id and
            // marks it; if no row matches, the index becomes -1 and nothing is marked.
            LiveEventBus.get<Int>("dubberId").observeSticky(viewLifecycleOwner) {
                mSelectDubberId = it
                if (adapter.itemCount > 0) {
                    var position = -1
                    var index = -1
                    for (dubber in adapter.list!!) {
                        index++
                        if (dubber.id == mSelectDubberId) {
                            position = index
                            break
                        }
                    }
                    if (mSelectDubberIndex != -1 && mSelectDubberIndex < adapter.itemCount) {
                        adapter.list!![mSelectDubberIndex].select = false
                        adapter.notifyItemChanged(mSelectDubberIndex, "dubber")
                        mSelectDubberIndex = position
                    } else {
                        mSelectDubberIndex = position
                    }
                    // The row is redrawn only if it was not already selected, which is the case
                    // when tap type 0 marked it first.
                    if (position != -1 && !adapter.list!![position].select) {
                        adapter.list!![position].select = true
                        adapter.notifyItemChanged(position, "dubber")
                    }
                }
            }
            // The caller's current dubber (posted as it opens the picker) is marked after the load.
            LiveEventBus.get<Int>("editSelectDubberId").observeSticky(viewLifecycleOwner) { mSelectDubberId = it }
        }
    }


    override fun onNoRepeatClick(v: View) {

    }

    override fun onResume() {
        super.onResume()
        // The user can be null, and null counts as non-VIP, so 0 is sent.
        mViewModel.getDubberCategory(if (SPUtils.getUser()?.isVIP == true) 1 else 0)
    }
}
