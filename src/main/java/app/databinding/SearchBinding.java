/*
 * Keeps typed references to an input field, a result list, a nested TitleBarBinding, an action
 * label and a hint label, plus a click listener slot for a subclass to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class SearchBinding extends ViewDataBinding {

  public NoRepeatClickListener mClickListener;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvResult;

  /**
   * The title bar is a binding of its own, so its views are reached through it rather than
   * directly.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final TextView tvHint;

  public SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etSearch, RecyclerView rvResult, TitleBarBinding titleBar, View view,
      AppCompatTextView tvAction, TextView tvHint, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvResult = rvResult;
    this.titleBar = titleBar;
    this.tvAction = tvAction;
    this.tvHint = tvHint;
  }

  public abstract void setClickListener(@Nullable NoRepeatClickListener clickListener);

  /**
   * Returns whatever the subclass last stored, or null if nothing was set.
   */
  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }
}
