/*
 * Abstract binding for a record list screen. It exposes a recycler view inside a refresh layout, a
 * separate text view and the nested binding of an included title bar. A subclass finds these and
 * passes them to the constructor; the topView argument is accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecordListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout srlRecord;

  @NonNull
  public final TitleBarBinding topTitle;

  @NonNull
  public final TextView emptyText;

  public RecordListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recordList, SmartRefreshLayout refreshLayout, TitleBarBinding topTitle,
      View topView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = recordList;
    this.srlRecord = refreshLayout;
    this.topTitle = topTitle;
    this.emptyText = emptyText;
  }
}
