/*
 * Lists MemberPackageBean packages and lets the user pick one. Each row binds the package into the
 * layout and shows its select flag as the root view's selected state. A tap only reports the
 * position and package to the listener. The adapter never changes select itself, so a new
 * highlight appears only after the data is updated and the row is bound again.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.MemberPackageBean
import com.bellelin.flash.R
import app.databinding.MemberPackageItemBaseBinding

class MemberPrivilegeAdapter(ctx: Context?): BaseRecyclerAdapter<MemberPackageBean>(ctx!!) {

    private var listener: OnItemClickListener? = null

    inner class BrandViewHolder(itemBinding: MemberPackageItemBaseBinding) :
        BaseRecyclerViewHolder(itemBinding.root) {

        private val mBinding : MemberPackageItemBaseBinding = itemBinding
        fun setContent(position: Int, data: MemberPackageBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.memberPackage = data
            // This is set on every bind, so a recycled row never keeps the highlight of the
            // package it showed earlier.
            mBinding.root.isSelected = data.select
            mBinding.root.setOnClickListener {
                // Throws on the first tap if no listener has been set, because of the !!.
                listener!!.onItemClick(position, data)
            }
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<MemberPackageItemBaseBinding>(mInflater, R.layout.vip_package_recycler_view, parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val viewHolder = holder as BrandViewHolder
        val data = getItem(position)
        // The cast holds because onCreateCustomerViewHolder only ever creates BrandViewHolder. A
        // null item still throws through the !!.
        viewHolder.setContent(position, data!!)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, data: MemberPackageBean);
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }
}
