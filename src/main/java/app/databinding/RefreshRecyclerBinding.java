/*
 * Binds a screen with two RecyclerViews, one for categories and one for content, inside a
 * SmartRefreshLayout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
  public RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoryList, RecyclerView contentList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryList = categoryList;
    // contentList is stored as rvDubber and refreshLayout as srlDubber, matching the field names
    // in RefreshListBinding.
    this.rvDubber = contentList;
    this.srlDubber = refreshLayout;
  }

  public final RecyclerView categoryList;

  public final RecyclerView rvDubber;

  public final SmartRefreshLayout srlDubber;
}
