/*
 * Holds typed references to six views of one list row and a nullable BgmBean slot, so callers
 * reach those views without lookups; a concrete subclass supplies setBgm and any view updates that
 * follow from it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.BgmBean;

public abstract class BgmItemBinding extends ViewDataBinding {

  /**
   * Bean for this row; nothing in this class assigns it, so it stays null until a subclass stores
   * one.
   */
  @Nullable
  public BgmBean mBgm;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final ImageView ivItemCollect;

  @NonNull
  public final TextView tvItemOperation;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  /**
   * The tvItemPlayer parameter between tvItemOperation and tvDuration is not kept.
   */
  public BgmItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, RoundedImageView cover, ImageView ivItemCollect,
      TextView tvItemOperation, ImageView tvItemPlayer, TextView tvDuration, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cover = cover;
    this.ivItemCollect = ivItemCollect;
    this.tvItemOperation = tvItemOperation;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
  }

  /**
   * Accepts null; how the bean is stored and shown is left to the subclass.
   */
  public abstract void setBgm(@Nullable BgmBean bgm);
}
