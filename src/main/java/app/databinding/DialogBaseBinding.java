/*
 * Base binding for a dialog layout that exposes its dismiss icon and confirm text to callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBaseBinding extends ViewDataBinding {

  public final ImageView dismissIcon;

  public final TextView confirmText;

  public DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissIcon, LinearLayoutCompat contentLayout, TextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissIcon = dismissIcon;
    this.confirmText = confirmText;
  }
}
