/*
 * Lists the user's dubbing records with paging. Each row can either reopen its record in the
 * text-to-speech screen or play and stop its audio. mPlayingIndex records which row is shown as
 * playing. Item clicks, a successful new first page and onPause keep that index in step with
 * MyAudioManager and each row's play flag. Reopening a record posts a DubbingContentBean across
 * processes under the "dubbingContent" bus key, then jumps to DubbingSynthesisActivity with
 * jumpType "mineDubbing".
 */
package com.bellelin.flash.ui.mine

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.databinding.MyDubbingActivityBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.ext.loadListData
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.arch.model.bean.DubbingTaskInfoBean
import com.bellelin.arch.utils.RecyclerItemDecoration
import com.bellelin.flash.MyAudioManager
import com.bellelin.flash.R
import com.bellelin.flash.adapter.DubbingRecordAdapter
import com.bellelin.flash.base.BaseActivity
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.ui.ai.DubbingSynthesisActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyDubbingActivity : BaseActivity<MyDubbingViewModel, MyDubbingActivityBinding>() {

    /**
     * -1 means no row is playing; any other value is an index into adapter.list whose play flag
     * was set true here.
     */
    private var mPlayingIndex = -1
    lateinit var adapter: DubbingRecordAdapter

    private fun loadData(isRefresh: Boolean) {
        mViewModel.queryUserAllDubbing(isRefresh)
    }

    override fun initData() {
        loadData(true)
    }

    override fun initView() {
        mBinding?.run {
            includeTitle.ivBack.setOnClickListener {
                finish()
            }
            includeTitle.tvTitle.text = "配音记录"

            adapter = DubbingRecordAdapter(mActivity)

            adapter.setOnItemClickListener(object : DubbingRecordAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: DubbingTaskInfoBean, type: Int) {
                    // type 0 is a tap on the whole row and 1 a tap on the play control; any other
                    // type does nothing.
                    when (type) {
                        0 -> {
                            //点击整个item
                            //跳转文字转语音
                            val dubbingContent = DubbingContentBean(
                                data.taskId,
                                data.dubber.id,
                                data.dubber.nickname,
                                data.dubber.avatar,
                                data.text,
                                data.text
                            )

                            // An emotionId of 0 is treated as unset, so the bean keeps whatever
                            // value its constructor gave it.
                            if (data.emotionId != 0) {
                                dubbingContent.emotionId = data.emotionId
                            }
                            //发布全局通用事件
                            LiveEventBus.get<DubbingContentBean>("dubbingContent").postAcrossProcess(dubbingContent)
                            //跳转文字转语音
                            val bundle = Bundle()
                            // Tells the opened screen that it was reached from this list.
                            bundle.putString("jumpType", "mineDubbing")
                            this@MyDubbingActivity.jumpToActivity(
                                DubbingSynthesisActivity::class.java,
                                finishCurrent = true,
                                bundle = bundle
                            )
                        }
                        1 -> {
                            //点击播放
                            if (data.play) {
                                // Tapping the row that is playing stops it and redraws only that
                                // row. The "record" payload lets the adapter update part of the
                                // row instead of rebinding it fully.
                                MyAudioManager.stopAudio()
                                data.play = false
                                adapter.notifyItemChanged(position,"record")
                                mPlayingIndex = -1
                            } else {
                                // A null or empty URL shows a toast and returns early, so any
                                // other row keeps playing and mPlayingIndex is unchanged.
                                if (data.mp3Task.url.isNullOrEmpty()) {
                                    showShortToast("暂无音频")
                                    return
                                } else
                                    MyAudioManager.startAsyncAudio(data.mp3Task.url)
                                data.play = false
                                // The previous playing row is cleared before the new one is
                                // marked. For example, with row 2 playing, a tap on row 5 sets row
                                // 2's flag false and redraws it, then marks row 5 and stores 5.
                                if (mPlayingIndex != -1) {
                                    adapter.list!![mPlayingIndex].play = false
                                    adapter.notifyItemChanged(mPlayingIndex,"record")

                                }
                                // The tapped row, which has an audio URL, is marked as playing and
                                // saved as mPlayingIndex.
                                adapter.list!![position].play = true
                                adapter.notifyItemChanged(position,"record")
                                mPlayingIndex = position
                            }
                        }
                    }
                }
            })

            //布局
            if (rvRecord.itemDecorationCount == 0) rvRecord.addItemDecoration(
                RecyclerItemDecoration(
                    3,
                    mActivity,
                    1,
                    12,
                    12,
                    12,
                    12
                )
            )
            //设置适配器
            rvRecord.adapter = this@MyDubbingActivity.adapter

            // Both gestures go through loadData; refresh resets the view model's page to 1, while
            // load-more asks for the next page.
            srlRecord.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    loadData(true)
                }
            })

            // Runs for every posted state, successes and errors alike, while this activity's
            // lifecycle is active.
            mViewModel.result.observe(this@MyDubbingActivity) {
                //可以根据当前是不是为空状态来更改页面内容
                tvEmpty.isVisible = it.isFirstEmpty
                // A new first page holds new rows, none of them playing.
                if (it.isSuccess && it.isRefresh) mPlayingIndex = -1
                //可以调用给你封装好的扩展函数来更新界面数据
                //当然你可以接到数据后，自己操作ui
                loadListData(it, adapter, rvRecord, srlRecord)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // Audio stops whenever the screen pauses, and the playing row is shown as stopped.
        MyAudioManager.stopAudio()
        // Guarded first because -1 is no valid index into adapter.list; the index is cleared
        // afterwards, so a second pause does nothing.
        if (mPlayingIndex != -1) {
            adapter.list!![mPlayingIndex].play = false
            adapter.notifyItemChanged(mPlayingIndex, "record")
            mPlayingIndex = -1
        }
        // The row state is reset before the base class handles the pause.
        super.onPause()
    }

    override fun getLayoutId(): Int {
        // Inflates the layout that MyDubbingActivityBinding is expected to wrap, including
        // includeTitle, rvRecord, srlRecord and tvEmpty.
        return R.layout.my_dubbing_activity
    }

    override fun onNoRepeatClick(v: View) {
    }
}
