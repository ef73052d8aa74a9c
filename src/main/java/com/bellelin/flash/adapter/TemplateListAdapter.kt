/*
 * Lists TemplateBean rows and offers both a full bind and a partial bind. When RecyclerView passes
 * an empty payload list, the row is fully bound through onBindCustomerViewHolder. Any non-empty
 * payload list only reapplies isPlay to the badge through setPartContent, so a change in play
 * state is redrawn without rebinding the row. Each row has two click targets, and both report to
 * the shared listener with a type code: 0 for the tag text and 1 for the badge image.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.TemplateBean
import com.bellelin.flash.R

import app.databinding.TemplateItemBinding

class TemplateListAdapter(ctx: Context) : BaseRecyclerAdapter<TemplateBean>(ctx) {
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        // A null item leaves the recycled holder showing its old content and listeners.
        val data = getItem(position)
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        return BrandViewHolder(DataBindingUtil.inflate<TemplateItemBinding>(mInflater, R.layout.promotion_template_recycler_item, parent, false))
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * The payload contents are never inspected, so any non-empty list counts as a play-state-only
     * update.
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            // Partial update: only refresh the play state
            val data = getItem(position)
            if (data != null) {
                (holder as BrandViewHolder).setPartContent(position, data)
            }
        }
    }

    inner class BrandViewHolder(mItemBinding: TemplateItemBinding) : BaseRecyclerViewHolder(mItemBinding.getRoot()) {
        private var mBinding: TemplateItemBinding

        init {
            this.mBinding = mItemBinding
        }

        fun setContent(position: Int, data: TemplateBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setTemplate(data)
            // The badge's selected state mirrors isPlay; setPartContent applies the same rule, so
            // full and partial binds agree.
            mBinding.badgeImage.setSelected(data.isPlay)

            mBinding.tvTemplateTag.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Type 0 marks a tap on the tag text; while no listener is set, the tap does
                    // nothing.
                    if (listener != null) listener!!.onItemClick(position, data, 0)
                }
            })

            mBinding.badgeImage.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Type 1 marks a tap on the badge, the same view whose selected state shows
                    // isPlay.
                    if (listener != null) listener!!.onItemClick(position, data, 1)
                }
            })
        }

        /**
         * Position is not used here. The bound template and both click handlers stay as the last
         * full bind set them, with that bind's position.
         */
        fun setPartContent(position: Int, data: TemplateBean) {
            mBinding.badgeImage.setSelected(data.isPlay)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: TemplateBean, type: Int)
    }
}
