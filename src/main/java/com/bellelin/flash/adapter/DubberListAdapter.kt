/*
 * Shows DubberBean entries as dubber rows with a use button and an audio preview icon, and reports
 * three kinds of tap to one listener. Rows are BrandViewHolders built from
 * dubber_list_recycler_item. A full bind runs setContent, which sets the bean, the selected state,
 * the button text, the audio icon state and three click handlers. A bind carrying any payload runs
 * setPartContent, which refreshes only select and audioStart state, so selection or playback
 * changes can be shown without rebuilding the handlers.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DubberListItemBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.DubberBean
import com.bellelin.flash.R

/**
 * Binds DubberBean rows into the dubber_list_recycler_item layout.
 */
class DubberListAdapter(ctx: Context) : BaseRecyclerAdapter<DubberBean>(ctx) {

    /**
     * type tells which view was tapped: 0 for useButton, 1 for ivItemAudio and 2 for the rest of
     * the row.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DubberBean, type: Int)
    }

    /**
     * Null until setOnItemClickListener is called; every tap is ignored while it is null.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {

        val item = getItem(position)
        if (item != null) {
            (holder as BrandViewHolder).setContent(position, item)
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<DubberListItemBinding>(
            mInflater,
            R.layout.dubber_list_recycler_item, parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(
        holder: BaseRecyclerViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A non-empty payload list, from notifyItemChanged(position, payload), takes the lighter
        // setPartContent path.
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

    inner class BrandViewHolder(itemBinding: DubberListItemBinding) :
        BaseRecyclerViewHolder(itemBinding.root) {
        private val mBinding: DubberListItemBinding

        init {
            mBinding = itemBinding
        }

        fun setContent(position: Int, data: DubberBean) {
            // Flushes pending bindings left from the previous item so they do not overwrite the
            // new dubber.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.dubber = data
            // select drives both the row's selected state and the button label, e.g. select true
            // gives "当前使用" and false gives "使用".
            mBinding.root.isSelected = data.select
            mBinding.useButton.setText(if (data.select) "当前使用" else "使用")
            mBinding.ivItemAudio.setSelected(data.audioStart)
            // Child views with their own listeners consume their taps, so only taps outside
            // useButton and ivItemAudio reach the root handler with type 2.
            mBinding.useButton.setOnClickListener {
                if (listener != null) {
                    listener!!.onItemClick(position, data, 0)
                }
            }
            mBinding.ivItemAudio.setOnClickListener {
                if (listener != null) {
                    listener!!.onItemClick(position, data, 1)
                }
            }
            mBinding.root.setOnClickListener {
                if (listener != null) {
                    listener!!.onItemClick(position, data, 2)
                }
            }
        }

        /**
         * Changes the same three state values as setContent but leaves the bean and the click
         * handlers from the last full bind in place.
         */
        fun setPartContent(position: Int, data: DubberBean) {
            mBinding.root.isSelected = data.select
            mBinding.useButton.setText(if (data.select) "当前使用" else "使用")
            mBinding.ivItemAudio.setSelected(data.audioStart)
        }
    }
}
