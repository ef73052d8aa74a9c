package com.bellelin.arch.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class BaseRecyclerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

/** Base of the list adapters: holds the items; subclasses create and bind the rows. */
abstract class BaseRecyclerAdapter<T>(protected val mContext: Context) :
    RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    protected val mInflater: LayoutInflater = LayoutInflater.from(mContext)

    /**
     * Can be set to null from outside; getItemCount and getItem treat null as empty.
     */
    var list: MutableList<T>? = ArrayList()

    protected abstract fun onCreateCustomerViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder

    protected abstract fun onBindCustomerViewHolder(holder: BaseRecyclerViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        onCreateCustomerViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        onBindCustomerViewHolder(holder, position)
    }

    override fun getItemCount(): Int = list?.size ?: 0

    /**
     * An out-of-range position or a null list gives null instead of throwing.
     */
    fun getItem(position: Int): T? = list?.getOrNull(position)

    /** Shows these items instead of the current ones (a null list empties the adapter). */
    fun refreshList(mMenuList: List<T>?) {
        // The items are copied into a new ArrayList, so later changes to the caller's list do not
        // reach the adapter.
        list = ArrayList(mMenuList ?: emptyList())
        notifyDataSetChanged()
    }

    /** Adds these items after the current ones. */
    fun appendToList(items: List<T>?) {
        if (items.isNullOrEmpty()) return
        // A null list is replaced by a new one, which is also stored.
        val current = list ?: ArrayList<T>().also { list = it }
        val start = current.size
        current.addAll(items)
        // start is taken before the add. For example, 5 existing items plus 3 new ones notify an
        // insert at 5 with a count of 3.
        notifyItemRangeInserted(start, items.size)
    }
}
