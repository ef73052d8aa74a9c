/*
 * Base binding for a web course page that keeps the included title bar binding and the WebView,
 * storing the webCourseView argument as webView.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class WebCourseBaseBinding extends ViewDataBinding {
  public final TitleBarBinding includedToolbar;

  public final WebView webView;

  public WebCourseBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding includedToolbar, View topView, WebView webCourseView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.webView = webCourseView;
  }
}
