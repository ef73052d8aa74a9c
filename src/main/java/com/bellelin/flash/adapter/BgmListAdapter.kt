/*
 * Binds background-music rows and reports preview or use taps to one listener, which the host sets
 * along with playingIndex.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.BgmItemBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.BgmBean
import com.bellelin.flash.R

/**
 * Background music rows; type 0 is a tap on the preview button, 1 on "使用". playingIndex is the
 * row whose preview plays (-1 none).
 */
class BgmListAdapter(ctx: Context) : BaseRecyclerAdapter<BgmBean>(ctx) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: BgmBean, type: Int)
    }

    /**
     * Null until set; taps before that are ignored.
     */
    private var listener: OnItemClickListener? = null
    /**
     * Read only while binding, so after changing it the host has to rebind the old and new rows
     * for the selected marker to move.
     */
    var playingIndex = -1

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the holder with its previous content and handlers.
        if (item != null) {
            (holder as BrandViewHolder).setContent(position, item)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<BgmItemBinding>(
            mInflater,
            R.layout.bgm_list_recycler_item, parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: BgmItemBinding) : BaseRecyclerViewHolder(mBinding.root) {
        private val playerView: View = mBinding.root.findViewById(R.id.tv_item_player)

        fun setContent(position: Int, data: BgmBean) {
            // Flushes bindings still pending from an earlier bean before the new one is set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setBgm(data)
            // music has no collect list
            mBinding.ivItemCollect.visibility = View.GONE
            // Only the row whose position equals playingIndex is selected; -1 matches none.
            playerView.isSelected = position == playingIndex
            // The position passed is the one at bind time.
            playerView.setOnClickListener {
                listener?.onItemClick(position, data, 0)
            }
            mBinding.tvItemOperation.setOnClickListener {
                listener?.onItemClick(position, data, 1)
            }
        }
    }
}
