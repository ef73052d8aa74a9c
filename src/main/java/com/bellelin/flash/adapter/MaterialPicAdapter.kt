/*
 * Displays a list of PicBean images and passes a tap on an image to one registered listener. Each
 * row is inflated through data binding and the bean is set as the pic variable. The click handler
 * on imageView carries the bound position and bean, so the receiver needs no lookup of its own.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.PicBean
import com.bellelin.flash.R
import app.databinding.PicItemBinding

/**
 * ctx is asserted non-null, so a null Context fails when the adapter is built.
 */
class MaterialPicAdapter (ctx: Context?): BaseRecyclerAdapter<PicBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    inner class BrandViewHolder(itemBinding: PicItemBinding) :
        BaseRecyclerViewHolder(itemBinding.root) {

        private val mBinding : PicItemBinding = itemBinding
        fun setContent(position: Int, data: PicBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.pic = data
            mBinding.imageView.setOnClickListener {
                // setOnItemClickListener must have been given a non-null listener before the first
                // tap, or the !! throws.
                listener!!.onItemClick(position, data)
            }
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<PicItemBinding>(mInflater, R.layout.material_pic_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val viewHolder = holder as BrandViewHolder
        val data = getItem(position)
        // Works only for positions where getItem returns a non-null bean. A null item makes the !!
        // throw.
        viewHolder.setContent(position, data!!)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: PicBean);
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
