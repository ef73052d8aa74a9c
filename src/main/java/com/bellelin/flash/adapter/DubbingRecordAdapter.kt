/*
 * Lists the user's dubbing tasks and keeps each row's play button in step with the task's play
 * flag. A full bind sets the taskInfo variable, the play state and both click handlers. A bind
 * with payloads goes through setPartContent and only refreshes the play state, so a caller can
 * flip play and notify a single row without rebinding the rest of it.
 */
package com.bellelin.flash.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.base.BaseRecyclerViewHolder
import com.bellelin.arch.model.bean.DubbingTaskInfoBean
import com.bellelin.flash.R
import app.databinding.AbstractDubbingTaskBinding

/**
 * The user's dubbing tasks; type 0 is a tap on the row, 1 on its play button.
 */
class DubbingRecordAdapter(ctx: Context): BaseRecyclerAdapter<DubbingTaskInfoBean>(ctx) {

    private var listener: OnItemClickListener? = null

    inner class BrandViewHolder(itemBinding: AbstractDubbingTaskBinding) :
        BaseRecyclerViewHolder(itemBinding.root) {

        private val mBinding : AbstractDubbingTaskBinding = itemBinding
        fun setContent(position: Int, data: DubbingTaskInfoBean) {
            if (mBinding.hasPendingBindings()) {
                mBinding.executePendingBindings()
            }
            mBinding.taskInfo = data
            // The play image's selected state mirrors data.play, and setPartContent repeats this
            // same step for partial updates.
            mBinding.playerImage.isSelected = data.play
            mBinding.rootLayout.setOnClickListener {
                listener?.onItemClick(position, data, 0)
            }
            mBinding.playerImage.setOnClickListener {
                listener?.onItemClick(position, data, 1)
            }
        }

        // Only refreshes the play state, used for partial (payload) updates
        fun setPartContent(position: Int, data: DubbingTaskInfoBean) {
            mBinding.playerImage.isSelected = data.play
        }
    }

    override fun onCreateCustomerViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecyclerViewHolder {
        val binding = DataBindingUtil.inflate<AbstractDubbingTaskBinding>(mInflater, R.layout.dubbing_record_recycler_item, parent, false)
        return BrandViewHolder(binding)
    }

    override fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        val data = getItem(position)
        // When getItem returns null, the holder is left unchanged and keeps whatever it showed
        // before.
        data?.let { model ->
            (holder as BrandViewHolder).setContent(position, model)
        }
    }

    interface OnItemClickListener {
        // type: 0 for the item itself, 1 for the play button
        fun onItemClick(position: Int, data: DubbingTaskInfoBean, type: Int);
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int, payloads: List<Any>) {
        // Any non-empty payload list takes the partial path, and the payload contents are never
        // read. For example, notifyItemChanged(3, someObject) only resets row 3's play image. Its
        // taskInfo binding and click handlers stay as they were after the last full bind,
        // including the position they captured.
        if (payloads.isEmpty()) {
            onBindCustomerViewHolder(holder, position)
        } else {
            val data = getItem(position)
            data?.let { model ->
                (holder as BrandViewHolder).setPartContent(position, model)
            }
        }
    }
}
