/*
 * Keeps typed references to an icon and a label; the constructor also takes two more image views
 * that it does not store.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvLabel;

  public IconTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, ImageView imageView, ImageView otherImageView, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvLabel = tvLabel;
  }
}
