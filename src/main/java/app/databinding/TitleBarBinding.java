/*
 * Keeps typed references to a title bar's root, back image and two text views, plus a click
 * listener slot for a subclass to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class TitleBarBinding extends ViewDataBinding {

  /**
   * Set by the subclass's setClickListener; nothing in this class reads it.
   */
  public NoRepeatClickListener mClickListener;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatImageView ivBack, AppCompatTextView tvOperation,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivBack = ivBack;
    // The tvOperation argument is stored as tvRight, so code reaches that view under the tvRight
    // name.
    this.tvRight = tvOperation;
    this.tvTitle = tvTitle;
  }

  public abstract void setClickListener(@Nullable NoRepeatClickListener clickListener);
}
