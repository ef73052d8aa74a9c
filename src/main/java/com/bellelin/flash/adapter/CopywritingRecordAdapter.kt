/*
 * Binds the user's extraction records through CopywritingRecordItemBinding; taps on the row and on
 * its copy button go to one listener, which tells them apart by the type argument.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CopywritingRecordItemBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.CopywritingRecordBean
import com.bellelin.flash.R

/**
 * The user's extraction records; type 0 is a tap on the row, 1 on its copy button.
 */
class CopywritingRecordAdapter(ctx: Context) : BaseRecyclerAdapter<CopywritingRecordBean>(ctx) {

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: CopywritingRecordBean, type: Int)
    }

    /**
     * Null until set; both kinds of tap are ignored until then.
     */
    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // Null items are left unbound.
        if (item != null) {
            (holder as BrandViewHolder).setContent(position, item)
        }
    }

    /**
     * One layout for every viewType.
     */
    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<CopywritingRecordItemBinding>(
            mInflater,
            R.layout.copywriting_record_recycler_item, parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: CopywritingRecordItemBinding) :
        BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: CopywritingRecordBean) {
            // Flushes pending binding work before the record is replaced.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setRecord(data)
            // Handlers are set anew on each bind, so a reused holder reports its current record
            // and position.
            mBinding.root.setOnClickListener {
                listener?.onItemClick(position, data, 0)
            }
            // The copy button sits inside the row but has its own handler, so its tap reports type
            // 1 and not the row's type 0.
            mBinding.tvCopy.setOnClickListener {
                listener?.onItemClick(position, data, 1)
            }
        }
    }
}
