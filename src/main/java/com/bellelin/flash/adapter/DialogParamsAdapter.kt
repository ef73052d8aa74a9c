/*
 * Binds each parameter choice into an inflated item layout, marks its title as selected from the
 * choice's select flag, and passes taps to the single listener set through setOnItemClickListener.
 * The base adapter supplies items by position. onCreateCustomerViewHolder builds a BrandViewHolder
 * and onBindCustomerViewHolder fills it, so every holder this adapter binds is a BrandViewHolder.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractDialogTextBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.DialogParamsBean
import com.bellelin.flash.R

/**
 * The choices of a parameter dialog (e.g. the pause lengths); a tap reports the choice.
 */
class DialogParamsAdapter(ctx: Context) : BaseRecyclerAdapter<DialogParamsBean>(ctx) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DialogParamsBean)
    }

    /**
     * Null until set; until then taps do nothing.
     */
    private var listener: OnItemClickListener? = null

    /**
     * A null item at this position leaves the holder showing whatever it was bound to before. The
     * cast holds because onCreateCustomerViewHolder makes only BrandViewHolder.
     */
    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            (holder as BrandViewHolder).setContent(position, item)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<AbstractDialogTextBinding>(
            mInflater,
            R.layout.dialog_params_recycler_item, parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: AbstractDialogTextBinding) :
        BaseRecyclerViewHolder(mBinding.root) {

        /**
         * Pending bindings of the previous item are flushed before the new params are set. The
         * click lambda captures position and data at bind time, so it reports the values from the
         * last bind.
         */
        fun setContent(position: Int, data: DialogParamsBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setParams(data)
            mBinding.titleText.isSelected = data.select
            mBinding.root.setOnClickListener {
                listener?.onItemClick(position, data)
            }
        }
    }
}
