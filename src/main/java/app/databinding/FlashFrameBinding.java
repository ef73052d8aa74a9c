/*
 * Binds a frame layout screen whose only kept member is its included title-bar binding.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FlashFrameBinding extends ViewDataBinding {
  public FlashFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContent, TitleBarBinding titleBar, View topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public final TitleBarBinding titleBar;
}
