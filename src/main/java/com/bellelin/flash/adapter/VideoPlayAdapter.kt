/*
 * Shows each DubberVideoBean as a list item with its own video player, which is set up through a
 * shared GSYVideoOptionBuilder and reports taps through an item click listener. Each time a holder
 * is created, the builder is replaced and the new player is stored in mVideoPlayer. Binding then
 * applies the url, title, looping and item position, and wires up the fullscreen button and the
 * tap targets. One callback handles entering fullscreen, preparing and leaving fullscreen, and
 * each of these clears the global mute flag.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.DubberVideoBean
import com.bellelin.flash.R
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import app.databinding.DubberVideoBaseBinding
import com.shuyu.gsyvideoplayer.GSYVideoManager

/**
 * mAContext is the context used to open fullscreen. It is kept apart from ctx, which goes to the
 * base adapter.
 */
class VideoPlayAdapter(ctx: Context, var mAContext: Context) :
    BaseRecyclerAdapter<DubberVideoBean>(ctx) {

    /**
     * A fresh builder replaces this on every holder creation, and setContent dereferences it with
     * !!. It has a value whenever a holder exists to bind.
     */
    var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = null
    /**
     * Only the most recently created holder's player is reachable here. Earlier holders' players
     * are not tracked.
     */
    lateinit var mVideoPlayer: StandardGSYVideoPlayer
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // If there is no item at this position, the holder is left as it was, still showing its
        // earlier content.
        getItem(position)?.run {
            (holder as VideoPlayViewHolder).setContent(position, this)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<DubberVideoBaseBinding>(
            mInflater,
            R.layout.video_play_recycler_item,
            parent,
            false
        )
        gsyVideoOptionBuilder = GSYVideoOptionBuilder()
        mVideoPlayer = binding.videoPlayer
        return VideoPlayViewHolder(binding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DubberVideoBean, type: Int)
    }

    inner class VideoPlayViewHolder(mItemBinding: DubberVideoBaseBinding) : BaseRecyclerViewHolder(mItemBinding.root) {
        private val mBinding: DubberVideoBaseBinding = mItemBinding

        private fun resolveFullBtn(standardGSYVideoPlayer: StandardGSYVideoPlayer) {
            // Fullscreen is opened with mAContext rather than the adapter's base context.
            standardGSYVideoPlayer.startWindowFullscreen(mAContext, true, true)
        }

        fun getPlayer(): StandardGSYVideoPlayer {
            return mBinding.videoPlayer
        }

        /**
         * Applies options to this holder's own player, whichever holder was created last.
         */
        fun setContent(position: Int, data: DubberVideoBean) {
            // Pending binding work is flushed first so the views are up to date before the player
            // is configured.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }

            // Every option is set again on each bind, because the shared builder still carries the
            // previous item's url, title and position.
            gsyVideoOptionBuilder!!
                .setIsTouchWiget(false)
                .setUrl(data.url)
                .setVideoTitle(data.title)
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setLooping(true)
                .setPlayTag("VideoPlayAdapter")
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setPlayPosition(position)
                .setVideoAllCallBack(object : GSYSampleCallBack() {
                    override fun onEnterFullscreen(url: String, vararg objects: Any) {
                        super.onEnterFullscreen(url, *objects)
                        GSYVideoManager.instance().setNeedMute(false)
                        // The first extra callback argument is cast to String and shown as the
                        // fullscreen player's title.
                        mBinding.videoPlayer.currentPlayer.titleTextView.text = objects[0] as String
                    }

                    override fun onPrepared(url: String, vararg objects: Any?) {
                        super.onPrepared(url, *objects)
                        // Skipped while fullscreen so preparing a video there leaves the mute
                        // state alone.
                        if (!mBinding.videoPlayer.isIfCurrentIsFullscreen) {
                            GSYVideoManager.instance().setNeedMute(false)
                        }
                    }

                    override fun onQuitFullscreen(url: String, vararg objects: Any?) {
                        super.onQuitFullscreen(url, *objects)
                        // Leaving fullscreen clears the mute flag again, so sound carries on in
                        // the list.
                        GSYVideoManager.instance().setNeedMute(false)
                    }
                }).build(mBinding.videoPlayer)

            // The list player's own title and back button are hidden. A title appears only in
            // fullscreen, through onEnterFullscreen.
            mBinding.videoPlayer.titleTextView.visibility = View.GONE
            mBinding.videoPlayer.backButton.visibility = View.GONE
            mBinding.videoPlayer.fullscreenButton.setOnClickListener { resolveFullBtn(mBinding.videoPlayer) }

            // Nickname, avatar and cover taps report type 0, and title taps report type 1.
            // Position and data are captured at bind time. If no listener is set, taps do nothing.
            mBinding.tvNickname.setOnClickListener {
                listener?.onItemClick(position, data, 0)
            }

            mBinding.ivAvatar.setOnClickListener {
                listener?.onItemClick(position, data, 0)
            }

            mBinding.ivCover.setOnClickListener {
                listener?.onItemClick(position, data, 0)
            }

            mBinding.tvTitle.setOnClickListener {
                listener?.onItemClick(position, data, 1)
            }
        }
    }
}
