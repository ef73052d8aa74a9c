/*
 * Shows each recommended dubber with a horizontal nested list of its emotion audios. Taps on
 * either level go to one listener through two overloads. Each bind builds a new
 * DubberEmotionFlatAdapter for the row, so the emotion choice lives in the DubberBean's audios and
 * not in any adapter. An emotion tap rewrites those audios' select flags and the dubber's chosen
 * emotion id and name, then tells the listener. A tap on the row itself reports the DubberBean.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.AbstractDubberBinding
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.AudioBean
import com.bellelin.arch.model.bean.DubberBean
import com.bellelin.flash.R

/**
 * Recommended dubbers with their emotions. A tap on a row reports the dubber; a tap on an emotion
 * makes it the dubber's chosen emotion and reports the emotion.
 */
class DialogRecommendDubberAdapter(ctx: Context) : BaseRecyclerAdapter<DubberBean>(ctx) {

    /**
     * Both callbacks are named onItemClick; Kotlin picks the overload from the type of data:
     * DubberBean for a row, AudioBean for an emotion.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int, data: DubberBean)

        fun onItemClick(position: Int, data: AudioBean)
    }

    private var listener: OnItemClickListener? = null

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            (holder as BrandViewHolder).setContent(position, item)
        }
    }

    override fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder {
        val mItemBinding = DataBindingUtil.inflate<AbstractDubberBinding>(
            mInflater,
            R.layout.dialog_recommend_dubber_recycler_item, parent, false
        )
        return BrandViewHolder(mItemBinding)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    inner class BrandViewHolder(private val mBinding: AbstractDubberBinding) :
        BaseRecyclerViewHolder(mBinding.root) {

        fun setContent(position: Int, data: DubberBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.dubber = data
            val emotionAdapter = DubberEmotionFlatAdapter(mContext)
            emotionAdapter.setOnItemClickListener(object : DubberEmotionFlatAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, data: AudioBean, type: Int) {
                    // Reads the dubber back from the binding; a null dubber drops the tap.
                    val dubber = this@BrandViewHolder.mBinding.dubber ?: return
                    // Only audios whose flag changes are refreshed, with an "emotion" payload, and
                    // identity (===) decides the match. Example with three audios: moving the
                    // choice from index 0 to index 2 rewrites and refreshes just those two rows.
                    dubber.audios.forEachIndexed { index, audio ->
                        if (audio.select != (audio === data)) {
                            audio.select = audio === data
                            emotionAdapter.notifyItemChanged(index, "emotion")
                        }
                    }
                    dubber.selectEmotionId = data.emotionId
                    dubber.selectEmotionName = data.emotionTitle
                    // This position is the lambda's own parameter, the emotion's index in the
                    // nested list, and not the dubber's row.
                    listener?.onItemClick(position, data)
                }
            })
            mBinding.list.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            mBinding.list.adapter = emotionAdapter
            emotionAdapter.refreshList(data.audios)
            mBinding.root.setOnClickListener {
                listener?.onItemClick(position, data)
            }
        }
    }
}
