/*
 * Base binding for one copywriting list item: it holds the root layout, the cover image and the
 * title view, plus the CopywritingListBean that a subclass's setCopywriting stores and then
 * renders.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.CopywritingListBean;

public abstract class  CopywritingItemBaseBinding extends  ViewDataBinding {

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RoundedImageView ivCover;

  public CopywritingListBean mCopywriting;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only copies the views into fields; no bean is bound here, so mCopywriting stays null until
   * setCopywriting runs.
   */
  public CopywritingItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clRoot, RoundedImageView ivCover, TextView tvItemExtract,
        TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
  }

  public abstract void setCopywriting(@Nullable CopywritingListBean copywriting);
}
