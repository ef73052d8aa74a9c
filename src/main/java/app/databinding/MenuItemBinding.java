/*
 * Abstract binding for a menu item row. It holds two button text views and the menu bean last
 * passed to setMenu. Subclasses implement setMenu to store the bean and schedule a rebind. getMenu
 * returns the stored bean, or null before any bean is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;

public abstract class MenuItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView downloadButton;

  @Nullable
  public CommonMenuBean mMenu;

  public MenuItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyButton, TextView downloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.downloadButton = downloadButton;
  }

  public abstract void setMenu(@Nullable CommonMenuBean menu);

  public CommonMenuBean getMenu() {
    return mMenu;
  }
}
