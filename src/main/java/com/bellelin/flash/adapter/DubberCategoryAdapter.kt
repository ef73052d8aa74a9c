/*
 * Lists dubber categories and marks the selected one through the name text's selected state. A
 * full bind sets the category on the binding, marks the selection and attaches the click. A bind
 * that carries a payload only re-reads select through setPartContent, so a caller that flips
 * select flags and notifies with a payload refreshes the mark without rebinding the rest.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DubberCategoryBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.DubberCategoryBean
import com.bellelin.flash.R

/**
 * Category chips; the selected one shows selected. A "category" payload only refreshes the
 * selection.
 */
class DubberCategoryAdapter(ctx: Context) : BaseRecyclerAdapter<DubberCategoryBean>(ctx) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DubberCategoryBean)
    }

    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            (holder as BrandViewHolder).setContent(position, item)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<DubberCategoryBinding>(
            mInflater,
            R.layout.dubber_category_recycler_item, parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    /**
     * Any non-empty payload list takes the partial path, whatever the payload holds. With
     * payloads, a null item is skipped. An empty list runs the full bind, which does its own null
     * check.
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else if (item != null) {
            (holder as BrandViewHolder).setPartContent(item)
        }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: DubberCategoryBinding) :
        BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: DubberCategoryBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setCategory(data)
            setPartContent(data)
            mBinding.root.setOnClickListener {
                listener?.onItemClick(position, data)
            }
        }

        /**
         * Reads only select, so it can run on its own over an already-bound holder.
         */
        fun setPartContent(data: DubberCategoryBean) {
            mBinding.nameText.isSelected = data.select
        }
    }
}
