/*
 * Plays dubber videos in a vertical, full-screen ViewPager2. The list arrives through the sticky
 * "videoList" event, and the starting page arrives through the "index" intent extra. Adapter
 * clicks open the dubber's details, toggle the dubber's collect status through VideoViewModel, or
 * start a dubbing edit. Collect results are applied to every video of the same dubber. The last
 * collect state seen goes back to the caller with result code 102 when the page finishes.
 * GSYVideoManager playback is paused, resumed and released along with the activity lifecycle.
 */
package com.bellelin.flash.ui.popular

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.databinding.VideoPagerBinding
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bellelin.arch.model.bean.DubberVideoBean
import com.bellelin.arch.model.bean.DubbingContentBean
import com.bellelin.flash.R
import com.bellelin.flash.base.BaseActivity
import com.bellelin.flash.jumpToActivity
import com.bellelin.flash.ui.ai.DubbingEditActivity
import app.dubbing.VideoPagerAdapter
import app.dubbing.VideoPagerViewHolder
import com.shuyu.gsyvideoplayer.GSYVideoManager

class VideoActivity : BaseActivity<VideoViewModel, VideoPagerBinding>() {
    lateinit var viewPagerAdapter: VideoPagerAdapter
    /**
     * The same ArrayList instance is handed to the adapter. initData refills it in place instead
     * of replacing it.
     */
    var list = ArrayList<DubberVideoBean>()

    /**
     * Only the intent extra and adapter item clicks set this; swiping pages leaves it unchanged.
     */
    private var mPlayIndex = 0
    /**
     * Holds the collect state from the latest matching result, or from the starting video.
     * pageFinish returns it as "collectStatus".
     */
    private var mCollect = false

    override fun getLayoutId(): Int = R.layout.video_activity

    override fun onNoRepeatClick(v: View) {

    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(false)
        immersionBar.init()
    }

    override fun initView() {

        mPlayIndex = intent.getIntExtra("index", 0)

        mBinding.apply {

            ivBack.setOnClickListener {
                pageFinish()
            }
            viewPagerAdapter = VideoPagerAdapter(this@VideoActivity, list)
            viewPagerAdapter.listener = object : VideoPagerAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: DubberVideoBean?, type: Int) {
                    mPlayIndex = position
                    when (type) {
                        0 -> {
                            val bundle = Bundle()
                            // Type 0 opens the dubber's detail page, keyed by the dubber id.
                            bundle.putInt("dubberId", data!!.dubber.id)
                            this@VideoActivity.jumpToActivity(
                                DubberDetailActivity::class.java, true, bundle = bundle
                            )
                        }

                        1 -> {
                            mViewModel.updCollectStatus(data!!.dubber.id)
                        }

                        2 -> {
                            // Type 2 posts a content bean carrying the dubber's id, nickname and
                            // avatar, with empty strings in the other fields. It is posted before
                            // DubbingEditActivity is opened.
                            LiveEventBus.get<DubbingContentBean>("editDubbingContent").postAcrossProcess(
                                DubbingContentBean(
                                    "",
                                    data!!.dubber.id,
                                    data.dubber.nickname,
                                    data.dubber.avatar,
                                    "",
                                    ""
                                )
                            )
                            this@VideoActivity.jumpToActivity(
                                DubbingEditActivity::class.java, true
                            )
                        }
                    }
                }
            }
            videoPager.orientation = ViewPager2.ORIENTATION_VERTICAL
            videoPager.adapter = viewPagerAdapter

            // 添加监听
            videoPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // playPosition is a negative value when nothing is playing, so swiping never
                    // starts the first video; initData does that.
                    val index = GSYVideoManager.instance().playPosition
                    // Playback follows the swipe only when the current player is tagged
                    // "RecyclerView2List" and sits on another page. For example, playing page 2
                    // and landing on page 3 starts page 3.
                    if (index >= 0 && GSYVideoManager.instance().playTag == "RecyclerView2List" && position != index) {
                        playPosition(position)
                    }
                }
            })

            mViewModel.getCollectStatus().observe(this@VideoActivity) { state ->

                if (state.isSuccess) {
                    val videos = viewPagerAdapter.videos
                    if (videos != null) {
                        // The mapIndexed call is used only to iterate, and its result is
                        // discarded. Every video whose dubber matches is updated and rebound with
                        // the "videoCollect" payload, so the whole item is not redrawn.
                        videos.mapIndexed { index, data ->
                            if (state.dubberId == data.dubber.id) {
                                mCollect = state.isCollect
                                data.isCollect = state.isCollect
                                viewPagerAdapter.notifyItemChanged(index, "videoCollect")
                            }
                        }
                    }
                } else {
                    showShortToast(state.errMessage)
                }
            }
        }
    }

    override fun initData() {
        //订阅
        LiveEventBus.get<ArrayList<DubberVideoBean>>("videoList").observeSticky(this)
        { arrayList ->
            list.clear()
            list.addAll(arrayList)
            viewPagerAdapter.videos = list
            viewPagerAdapter.notifyDataSetChanged()
            // The collect flag of the starting video is taken before the pager is moved there
            // without animation.
            mCollect = list[mPlayIndex].isCollect
            mBinding.videoPager.setCurrentItem(mPlayIndex, false)
            if (list.size > 0) {
                // Playback is posted so that ViewPager2 can lay out the page first. Without this,
                // playPosition would find no view holder and silently do nothing.
                mBinding.videoPager.post { playPosition(mPlayIndex) }
            }
        }
    }

    /**
     * When the activity comes back to the front, the collect status of the dubber at mPlayIndex is
     * queried again. The answer arrives through the getCollectStatus observer.
     */
    override fun onRestart() {
        super.onRestart()
        val videos = viewPagerAdapter.videos
        if (videos != null && videos.isNotEmpty() && mPlayIndex < viewPagerAdapter.itemCount) {
            mViewModel.getDubberCollectStatus(videos[mPlayIndex].dubber.id)
        }
    }

    private fun playPosition(position: Int) {
        // Child 0 of a ViewPager2 is its internal RecyclerView, which is where the page view
        // holders live.
        val recyclerView = mBinding.videoPager.getChildAt(0) as RecyclerView
        val viewHolder =
            recyclerView.findViewHolderForAdapterPosition(position) as VideoPagerViewHolder?
        if (viewHolder != null) {
            viewHolder.videoPlayer.startPlayLogic()
        }
    }

    private fun pageFinish() {
        // The extra is added to the intent that launched this activity, and that intent is
        // returned with code 102.
        setResult(
            102,
            intent.putExtra("collectStatus", mCollect)
        )
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 监听返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // The first back press only leaves GSY full-screen mode, if it is active, and keeps
            // the page open.
            if (GSYVideoManager.backFromWindowFull(this)) return true
            pageFinish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(this)) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the activity pauses the GSY player, and onResume hands resume back to the
        // current player listener, if there is one.
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        if ( GSYVideoManager.instance().listener() != null) {
            GSYVideoManager.instance().listener().onVideoResume(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // All GSY players are released when the activity is destroyed.
        GSYVideoManager.releaseAllVideos()
    }
}
