/*
 * Holds typed references to an app-info layout's rounded icon, name text and included title-bar
 * binding, as public final fields that the generated subclass fills once through this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AppInfoBinding extends ViewDataBinding {
  public AppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView appIcon, TitleBarBinding titleBar, View topView, TextView tvAppCompany,
      TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.titleBar = titleBar;
    this.tvAppName = tvAppName;
  }

  public final RoundedImageView appIcon;

  public final TitleBarBinding titleBar;

  public final TextView tvAppName;
}
