/*
 * Shows a list of plain strings, one per text_list_recycler_item row. Binding puts the string into
 * the copy view and adds a full stop if the string has none. Tapping the title view, not the copy
 * view, reports the position and string to the shared listener.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.flash.R

import app.databinding.CopyItemBinding

class TextListAdapter(ctx: Context?) : BaseRecyclerAdapter<String?>(ctx!!) {
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        return BrandViewHolder(DataBindingUtil.inflate<CopyItemBinding>(mInflater, R.layout.text_list_recycler_item, parent, false))
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(mItemBinding: CopyItemBinding) : BaseRecyclerViewHolder(mItemBinding.getRoot()) {
        private var mBinding: CopyItemBinding

        init {
            this.mBinding = mItemBinding
        }

        fun setContent(position: Int, data: String) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            // The check looks for the mark anywhere in the string, not only at its end. So "A。B"
            // is shown unchanged, while "AB" is shown as "AB。".
            mBinding.tvItemCopy.setText(if (data.contains("。")) data else data + "。")

            // The click target is the title view, even though the string is shown in tvItemCopy.
            mBinding.tvItemTitle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Reports the string as stored in the list, without any full stop added for
                    // display.
                    listener!!.onItemClick(position, data)
                }
            })
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: String)
    }
}
