/*
 * Shows DubberBean entries as plain rows from dubber_flat_recycler_item and reports a tap on a
 * whole row to a listener. Every bind goes through onBindCustomerViewHolder to setContent, which
 * hands the bean to the layout binding and installs the click handler. This adapter has no payload
 * override of its own.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DubberItemBindingBase
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.DubberBean
import com.bellelin.flash.R

class DubberFlatListAdapter(ctx: Context) : BaseRecyclerAdapter<DubberBean>(ctx) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DubberBean)
    }

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the recycled row unchanged.
        if (item != null) {
            (holder as BrandViewHolder).setContent(position, item)
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<DubberItemBindingBase>(
            mInflater,
            R.layout.dubber_flat_recycler_item, parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(itemBinding: DubberItemBindingBase) :
        BaseRecyclerViewHolder(itemBinding.root) {
        private val mBinding: DubberItemBindingBase

        init {
            mBinding = itemBinding
        }

        fun setContent(position: Int, data: DubberBean) {
            // Applies bindings still queued from an earlier item before the new dubber is set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.dubber = data
            // The handler captures the position from this bind, so a moved row reports its old
            // index until it is rebound.
            mBinding.root.setOnClickListener {
                if (listener != null) {
                    listener!!.onItemClick(position, data)
                }
            }
        }
    }
}
