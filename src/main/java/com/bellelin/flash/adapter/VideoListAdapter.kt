/*
 * Shows a list of DubberVideoBean rows by handing each bean to the video_list_recycler_item
 * binding. The base adapter creates a BrandViewHolder per row and then binds it through
 * onBindCustomerViewHolder. Tapping anywhere on the row sends its position and bean to the
 * listener set through setOnItemClickListener. Items that are null are skipped, and taps are
 * ignored while no listener is set.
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

import app.databinding.DubberVideoBinding

class VideoListAdapter(ctx: Context) : BaseRecyclerAdapter<DubberVideoBean?>(ctx) {
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = getItem(position)
        // A null item is skipped, so a recycled holder keeps showing the previous video and its
        // click handler.
        if (data != null) {
            (holder as BrandViewHolder).setContent(position, data)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        return BrandViewHolder(DataBindingUtil.inflate<DubberVideoBinding>(mInflater, R.layout.video_list_recycler_item, parent, false))
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(mItemBinding: DubberVideoBinding) : BaseRecyclerViewHolder(mItemBinding.getRoot()) {
        private var mBinding: DubberVideoBinding

        init {
            this.mBinding = mItemBinding
        }

        fun setContent(position: Int, data: DubberVideoBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            // Setting the bean hands all field display to the layout's binding expressions.
            mBinding.setVideo(data)

            // The handler is replaced on every bind and captures the position at bind time. If
            // items move without a rebind, the click still reports the old position.
            mBinding.getRoot().setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (listener != null) listener!!.onItemClick(position, data)
                }
            })
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DubberVideoBean)
    }
}
