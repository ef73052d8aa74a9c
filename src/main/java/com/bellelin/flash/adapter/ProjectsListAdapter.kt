/*
 * Shows a list of ProfitableProjectsBean rows, each inflated through data binding from
 * projects_recycler_item. The base adapter calls onCreateCustomerViewHolder to build a
 * BrandViewHolder and onBindCustomerViewHolder to fill it. Filling binds the bean to the layout
 * and rebuilds a row of five star images that follows the difficulty index. A tap on the row
 * reports its position and bean to the one listener that the whole adapter shares.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil

import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.ProfitableProjectsBean
import com.bellelin.flash.R

import app.databinding.ProfitableProjectBinding

class ProjectsListAdapter(ctx: Context?) : BaseRecyclerAdapter<ProfitableProjectsBean?>(ctx!!) {
    /**
     * Stays null until setOnItemClickListener is called; each click handler reads it when the
     * click happens, so a listener set later also reaches rows that are already bound.
     */
    private var listener: OnItemClickListener? = null

    public override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        (holder as BrandViewHolder).setContent(position, getItem(position)!!)
    }

    public override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        return BrandViewHolder(DataBindingUtil.inflate<ProfitableProjectBinding>(mInflater, R.layout.projects_recycler_item, parent, false))
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(mItemBinding: ProfitableProjectBinding) : BaseRecyclerViewHolder(mItemBinding.getRoot()) {
        private var mBinding: ProfitableProjectBinding

        init {
            this.mBinding = mItemBinding
        }

        fun setContent(position: Int, data: ProfitableProjectsBean) {
            // Flushes any binding update still queued from the holder's previous item before the
            // new bean is set.
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.setProject(data)
            // Holders are recycled, so stars added by an earlier bind must be cleared first, or
            // each rebind would add five more.
            mBinding.llItemStarts.removeAllViews()
            // Five stars, filled up to the project's difficulty
            var i = 0
            // Runs exactly five times, i from 0 to 4, and star i+1 is filled when the difficulty
            // index is at least i+1. For example, difficulty 3 gives three filled stars then two
            // empty ones, any value of 0 or less fills none, and any value above 5 fills all five.
            do {
                val imageView = View.inflate(mContext, R.layout.start_image_layout, null) as ImageView
                imageView.setImageDrawable(mContext.getDrawable(if ((data.getDifficultyIndex() >= (i + 1))) R.drawable.icon_start_sel else R.drawable.icon_start_def))
                mBinding.llItemStarts.addView(imageView)
            } while ((++i) < 5)

            // Each bind sets a new handler that captures this bind's position and bean and
            // replaces the previous one.
            mBinding.getRoot().setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    listener!!.onItemClick(position, data)
                }
            })
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: ProfitableProjectsBean)
    }
}
