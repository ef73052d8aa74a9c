/*
 * Binds library copywriting rows through CopywritingItemBaseBinding and passes a tap on the whole
 * row, with its position and bean, to one optional listener.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CopywritingItemBaseBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CopywritingListBean
import com.bellelin.flash.R

/**
 * Copywritings of the library (cover, title, duration); a tap on the row opens it.
 */
class CopywritingListAdapter(ctx: Context) : BaseRecyclerAdapter<CopywritingListBean>(ctx) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CopywritingListBean)
    }

    /**
     * Null until setOnItemClickListener is called; taps before that do nothing.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the holder showing whatever it held before.
        if (item != null) {
            (holder as BrandViewHolder).setContent(position, item)
        }
    }

    /**
     * viewType is ignored: every row uses the same layout.
     */
    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<CopywritingItemBaseBinding>(
            mInflater,
            R.layout.copywriting_list_recycler_item, parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    /**
     * Passing null detaches the listener.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: CopywritingItemBaseBinding) :
        BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: CopywritingListBean) {
            // Applies any pending binding work at once, before the new bean is set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setCopywriting(data)
            // Replaced on each bind, so a recycled row reports the bean it shows now.
            mBinding.root.setOnClickListener {
                listener?.onItemClick(position, data)
            }
        }
    }
}
