/*
 * Binds MoreVideoBean items to rows inflated from more_videos_recycler_item and reports taps to a
 * single registered OnItemClickListener. BaseRecyclerAdapter calls the create and bind hooks. Each
 * bind hands the item and its position to BrandViewHolder, which sets the item on the row's
 * binding and installs the click handler.
 */
package com.bellelin.flash.ui.tools.watermark

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractMoreVideoBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.MoreVideoBean
import com.bellelin.flash.R

class MoreVideosAdapter(ctx: Context?) : BaseRecyclerAdapter<MoreVideoBean?>(ctx!!) {

    private var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MoreVideoBean)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun onBindCustomerViewHolder(viewHolder: BaseRecyclerViewHolder, position: Int) {
        val holder = viewHolder as BrandViewHolder
        holder.setContent(position, getItem(position)!!)
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        return BrandViewHolder(DataBindingUtil.inflate(
            mInflater,
            R.layout.more_videos_recycler_item, parent, false)!!)
    }

    inner class BrandViewHolder(private val mBinding: AbstractMoreVideoBinding)
        : BaseRecyclerViewHolder(mBinding.root) {
        fun setContent(position: Int, data: MoreVideoBean) {
            mBinding.run {
                if (mBinding.hasPendingBindings()) {
                    mBinding.executePendingBindings()
                }
                moreVideo = data
                // The listener is read when the row is clicked, not when it is bound, so
                // setOnItemClickListener must have been called by then. The position reported is
                // the one captured at the last bind.
                root.setOnClickListener { onItemClickListener!!.onItemClick(position, data) }
            }
        }

    }

}
