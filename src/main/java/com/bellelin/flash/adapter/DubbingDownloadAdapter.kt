/*
 * Shows a list of CommonMenuBean entries, each with a copy button and a download button, and
 * passes taps on them to one registered listener. The base adapter supplies the inflater and
 * getItem. The view holder binds the bean into the row layout and wires both buttons, tagging each
 * click with 0 or 1 so that a single callback covers both buttons.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.flash.R
import app.databinding.MenuItemBinding

/**
 * Because of the !! on ctx, passing a null Context throws when the adapter is constructed.
 */
class DubbingDownloadAdapter(ctx: Context?): BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    inner class BrandViewHolder(itemBinding: MenuItemBinding) :
        BaseRecyclerViewHolder(itemBinding.root) {

        private val mBinding : MenuItemBinding = itemBinding
        fun setContent(position: Int, data: CommonMenuBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.menu = data
            // Both handlers capture the position passed at bind time. While no listener is set,
            // the safe call makes a tap do nothing.
            mBinding.copyButton.setOnClickListener {
                listener?.onItemClick(position, data, 0)
            }
            mBinding.downloadButton.setOnClickListener {
                listener?.onItemClick(position, data, 1)
            }
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<MenuItemBinding>(mInflater, R.layout.dubbing_download_recycler_view, parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val viewHolder = holder as BrandViewHolder
        val data = getItem(position)
        // If the item at this position is null, the !! throws here.
        viewHolder.setContent(position, data!!)
    }

    interface OnItemClickListener {
        // type: 0 for the first button of the item, 1 for the second
        fun onItemClick(position: Int, data: CommonMenuBean, type: Int);
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
