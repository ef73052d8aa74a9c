/*
 * Shows TagBean titles as white text on a coloured background chosen by title. Each row is a
 * BrandViewHolder built from dubber_tags_recycler_view, and every bind goes through
 * onBindCustomerViewHolder to setContent. setContent calls getTagBg with the title on each bind,
 * so the background always follows the current title. Four titles map to their own drawables and
 * every other title gets the first one. There is no click listener here.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractNameBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.TagBean
import com.bellelin.flash.R

class DubberTagAdapter(ctx: Context) : BaseRecyclerAdapter<TagBean>(ctx) {

    /**
     * Picks a background drawable for a known tag title; any unknown title falls back to the same
     * drawable as "影视".
     */
    fun getTagBg(title: String): Drawable? {
        // Each branch assigns a value, so the initial null is only returned if getDrawable itself
        // gives null.
        var drawable: Drawable? = null
        when (title) {
            "影视" -> {
                drawable = mContext.getDrawable(R.drawable.shape_dubber_tag_bg_one)
            }

            "电台" -> {
                drawable = mContext.getDrawable(R.drawable.shape_dubber_tag_bg_two)
            }

            "搞笑" -> {
                drawable = mContext.getDrawable(R.drawable.shape_dubber_tag_bg_three)
            }

            "美食" -> {
                drawable = mContext.getDrawable(R.drawable.shape_dubber_tag_bg_four)
            }

            else -> {
                drawable = mContext.getDrawable(R.drawable.shape_dubber_tag_bg_one)
            }
        }

        return drawable

    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the holder showing its previous tag.
        if (item != null) {
            (holder as BrandViewHolder).setContent(position, item)
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<AbstractNameBinding>(
            mInflater,
            R.layout.dubber_tags_recycler_view, parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun getTagsColor(str: String) {
    }

    inner class BrandViewHolder(itemBinding: AbstractNameBinding) :
        BaseRecyclerViewHolder(itemBinding.root) {
        private val mBinding: AbstractNameBinding

        init {
            mBinding = itemBinding
        }

        fun setContent(position: Int, data: TagBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.nameView.text = data.title
            // The text colour is fixed; only the background varies per tag.
            mBinding.nameView.setTextColor(Color.WHITE)
            // For example, the title "美食" gets shape_dubber_tag_bg_four, and an untitled or
            // unknown tag gets shape_dubber_tag_bg_one.
            mBinding.nameView.background = getTagBg(data.title)
        }
    }
}
