/*
 * Holds typed references to six views of one list row and a nullable DubberBean, with an abstract
 * setter for the subclass and a plain getter for the stored bean.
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
import com.bellelin.arch.model.bean.DubberBean;

public abstract class DubberListItemBinding extends ViewDataBinding {

  /**
   * Row bean, read by getDubber and by the subclass when it refreshes the views; null until set.
   */
  @Nullable
  public DubberBean mDubber;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivItemAudio;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView intro;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView useButton;

  public DubberListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ImageView ivItemAudio, RoundedImageView avatar, TextView intro,
      TextView name, TextView useButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivItemAudio = ivItemAudio;
    this.avatar = avatar;
    this.intro = intro;
    this.name = name;
    this.useButton = useButton;
  }

  public abstract void setDubber(@Nullable DubberBean dubber);

  /**
   * Returns the field directly, so it reports whatever setDubber last stored, including null.
   */
  public DubberBean getDubber() {
    return mDubber;
  }
}
