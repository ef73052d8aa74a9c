package com.bellelin.arch.ext

import androidx.recyclerview.widget.RecyclerView
import com.bellelin.arch.base.BaseRecyclerAdapter
import com.bellelin.arch.http.stateCallback.ListDataUiState
import com.bellelin.arch.utils.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Shows a loaded page: page 1 replaces the list (scrolled to the top) and ends the refresh, a later
 * page is appended and ends the load-more; after the last page load-more stops. A failure shows its
 * message and ends the refresh or load-more as failed.
 */
fun <T> loadListData(
    data: ListDataUiState<T>,
    adapter: BaseRecyclerAdapter<in T>,
    recyclerView: RecyclerView,
    refreshLayout: SmartRefreshLayout,
) {
    // Returns before the adapter is touched, so a failed page leaves the shown list as it was.
    if (!data.isSuccess) {
        ToastUtils.showShortToast(recyclerView.context, data.errMessage)
        if (data.isRefresh) refreshLayout.finishRefresh(false) else refreshLayout.finishLoadMore(false)
        return
    }
    if (data.isRefresh) {
        adapter.refreshList(data.listData)
        // A refresh may come while the list is scrolled down; this puts the new first page in
        // view.
        recyclerView.scrollToPosition(0)
        refreshLayout.finishRefresh()
        // Also clears an earlier no-more-data state when the refreshed list has further pages, so
        // load-more works again.
        refreshLayout.setNoMoreData(data.isEnd)
    } else {
        adapter.appendToList(data.listData)
        if (data.isEnd) refreshLayout.finishLoadMoreWithNoMoreData() else refreshLayout.finishLoadMore()
    }
}
