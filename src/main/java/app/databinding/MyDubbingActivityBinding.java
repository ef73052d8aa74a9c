/*
 * Exposes the record list, its SmartRefreshLayout wrapper, an empty-state text view and the
 * included title binding as final fields; the constructor copies the views a subclass hands it by
 * position.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base binding for the dubbing record list screen. It wraps an included title binding.
 */
public abstract class  MyDubbingActivityBinding extends  ViewDataBinding {

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final SmartRefreshLayout srlRecord;

  /**
   * A binding, not a view, so title content is reached through its own fields.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final TextView tvEmpty;

  public MyDubbingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvRecord, SmartRefreshLayout srlRecord,
        TitleBarBinding includeTitle, View topView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecord = rvRecord;
    this.srlRecord = srlRecord;
    this.includeTitle = includeTitle;
    this.tvEmpty = tvEmpty;
  }
}
