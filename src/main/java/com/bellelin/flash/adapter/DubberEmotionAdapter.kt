/*
 * Shows AudioBean entries as emotion rows with a cover image and a selection background, and
 * reports row taps to a registered listener. onCreateCustomerViewHolder inflates
 * dubber_emotion_recycler_item into a BrandViewHolder, and each bind hands the item at that
 * position to it. A bind with no payloads runs setContent for a full redraw. A bind carrying any
 * payload only runs setPartContent, which refreshes the selection background and name colour
 * without reloading the image or replacing the click handler.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AudioItemListBaseBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.AudioBean
import com.bellelin.arch.utils.GlideUtils
import com.bellelin.flash.R

/**
 * Binds AudioBean rows into the dubber_emotion_recycler_item layout.
 */
class DubberEmotionAdapter(ctx: Context) : BaseRecyclerAdapter<AudioBean>(ctx) {
    /**
     * Callback for row taps; this adapter always passes 0 as type.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: AudioBean, type: Int)
    }

    /**
     * Stays null until setOnItemClickListener is called, and taps do nothing while it is null; it
     * is read at tap time, so a listener set after binding still receives taps.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // When getItem gives null, the recycled holder keeps showing whatever it was last bound
        // to.
        if (item != null) {
            (holder as BrandViewHolder).setContent(position, item)
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<AudioItemListBaseBinding>(
            mInflater,
            R.layout.dubber_emotion_recycler_item, parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * RecyclerView uses this form with the payloads passed to notifyItemChanged(position,
     * payload); for example notifyItemChanged(3, "select") makes payloads non-empty, so row 3 gets
     * only setPartContent.
     */
    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // 无payload数据时，全量更新
            onBindCustomerViewHolder(holder, position)
        } else {
            // 更新部分内容，比如selected
            val item = getItem(position)
            if (item != null) {
                (holder as BrandViewHolder).setPartContent(position, item)
            }
        }
    }

    inner class BrandViewHolder(itemBinding: AudioItemListBaseBinding) :
        BaseRecyclerViewHolder(itemBinding.root) {
        private val mBinding: AudioItemListBaseBinding

        init {
            mBinding = itemBinding
        }

        fun setContent(position: Int, data: AudioBean) {
            // Applies bindings still queued from an earlier item first, so they cannot land after
            // the new audio value is set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.audio = data
            // Rows titled "原声" show the local icon_transparent_play drawable instead of loading
            // emotionCover.
            if (data.emotionTitle == "原声") {
                GlideUtils.loadImage(
                    mContext,
                    R.drawable.icon_transparent_play,
                    mBinding.ivItemPic
                )

            } else {
                GlideUtils.LoadImage(mBinding.ivItemPic, data.emotionCover)
            }
            mBinding.ivItemStartBg.setVisibility(if (data.select) View.VISIBLE else View.GONE)
            // The lambda keeps the position given at this bind and reports that index until the
            // row is bound again.
            mBinding.root.setOnClickListener(View.OnClickListener {
                if (listener != null) {
                    listener!!.onItemClick(
                        position,
                        data,
                        0
                    )
                }
            })
        }

        fun setPartContent(position: Int, data: AudioBean) {
            mBinding.ivItemStartBg.setVisibility(if (data.select) View.VISIBLE else View.GONE)
            // The name colour is set only on this payload path, choosing between two fixed ARGB
            // values by select.
            mBinding.tvName.setTextColor(Color.parseColor(if (data.select) "#FFFA4A3E" else "#FF657292"))
        }
    }
}
