/*
 * Shows CommonMenuBean entries as rows and reports a tap on a whole row to one listener. The view
 * holder binds the bean into the row layout and sets a click handler on its root view. The adapter
 * hooks inflate that layout and give each holder the item returned by getItem.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.flash.R
import app.databinding.CommonMenuBinding

class HomeToolsAdapter (ctx: Context?): BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    inner class BrandViewHolder(itemBinding: CommonMenuBinding) :
        BaseRecyclerViewHolder(itemBinding.root) {

        private val mBinding : CommonMenuBinding = itemBinding
        fun setContent(position: Int, data: CommonMenuBean) {
            // Flushes any bindings still pending from the item this holder showed before, ahead of
            // assigning the new bean.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.menu = data
            mBinding.root.setOnClickListener {
                // A tap before setOnItemClickListener has supplied a non-null listener throws,
                // because of the !!.
                listener!!.onItemClick(position, data)
            }
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<CommonMenuBinding>(mInflater, R.layout.dubbing_tools_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val viewHolder = holder as BrandViewHolder
        val data = getItem(position)
        viewHolder.setContent(position, data!!)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonMenuBean);
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
