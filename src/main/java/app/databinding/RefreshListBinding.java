/*
 * Binds a list screen's RecyclerView and its SmartRefreshLayout wrapper as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding extends ViewDataBinding {
  public RefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView listView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The listView argument is stored as rvDubber, and refreshLayout is stored as srlDubber.
    this.rvDubber = listView;
    this.srlDubber = refreshLayout;
  }

  public final RecyclerView rvDubber;

  public final SmartRefreshLayout srlDubber;
}
