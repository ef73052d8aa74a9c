/*
 * Abstract binding for a list screen made of a refresh layout that wraps a recycler view. A
 * subclass finds both views and passes them to the constructor, which stores them as public
 * fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CopywritingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvCopywriting;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public CopywritingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView copywritingList, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCopywriting = copywritingList;
    this.refreshLayout = refreshLayout;
  }
}
