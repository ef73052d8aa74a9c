/*
 * Shows CommonMenuBean entries as rows and passes a tap on a row to one listener. Rows are
 * inflated through data binding, and the bean goes into the menu variable. The root view's click
 * handler carries the position captured at bind time together with the bean.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.flash.R
import app.databinding.AbstractMenuItemBinding

class MineMenusAdapter(ctx: Context?): BaseRecyclerAdapter<CommonMenuBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    inner class BrandViewHolder(itemBinding: AbstractMenuItemBinding) :
        BaseRecyclerViewHolder(itemBinding.root) {

        private val mBinding : AbstractMenuItemBinding = itemBinding
        fun setContent(position: Int, data: CommonMenuBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.menu = data
            mBinding.root.setOnClickListener {
                // A listener must be set before the first tap, or the !! throws.
                listener!!.onItemClick(position, data)
            }
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<AbstractMenuItemBinding>(mInflater, R.layout.profile_menu_item, parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val viewHolder = holder as BrandViewHolder
        val data = getItem(position)
        viewHolder.setContent(position, data!!)
    }

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda such as
     * setOnItemClickListener { pos, menu -> }. The plain interfaces in the other adapters need an
     * object expression instead.
     */
    fun interface OnItemClickListener {
        fun onItemClick(position: Int, data: CommonMenuBean);
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
