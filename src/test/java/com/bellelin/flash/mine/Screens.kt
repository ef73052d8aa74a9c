package com.bellelin.flash.mine

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.MineFragmentBindingBase
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.model.bean.CommonMenuBean
import com.bellelin.flash.R
import com.bellelin.flash.idle
import com.bellelin.flash.ui.MainActivity
import com.bellelin.flash.ui.mine.MineFragment
import org.robolectric.Robolectric

/** MainActivity with the bottom bar's item [tab] tapped. */
internal fun mainOnTab(tab: Int): MainActivity {
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    // Setting selectedItemId switches tab as a tap on the bar would; the idle lets the fragment
    // attach.
    main.mBinding.navMain.selectedItemId = tab
    idle()
    return main
}

/** The Mine tab's page of [main]. */
internal val MainActivity.mine: MineFragmentBindingBase
    get() = (fragmentList[4] as MineFragment).mBinding

/** Row [position] of the list, scrolled into view and laid out. */
internal fun RecyclerView.row(position: Int): View {
    // Holders exist only for laid-out rows, so the list scrolls first; the !! fails if the row
    // never gets laid out.
    scrollToPosition(position)
    idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The menu row named [name] of a MineMenusAdapter list. */
@Suppress("UNCHECKED_CAST")
internal fun RecyclerView.menuRow(name: String): View =
    row((adapter as BaseRecyclerAdapter<CommonMenuBean>).list!!.indexOfFirst { it.menuName == name })

/**
 * Reads the binding kept in the root view's data-binding tag; a wrong B fails with a cast error
 * where the value is used.
 */
@Suppress("UNCHECKED_CAST")
internal fun <B : ViewDataBinding> View.binding(): B = getTag(R.id.dataBinding) as B
