/*
 * Holds the login screen views that other code reaches directly: a checkbox, a back image, the
 * login container, two text views and a plain view. The constructor only copies them into final
 * fields; no data is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class  LoginBaseBinding extends  ViewDataBinding {

  @NonNull
  public final CheckBox cbWelcomeDesc;

  @NonNull
  public final ImageView ivLoginBack;

  @NonNull
  public final LinearLayoutCompat llLogin;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvWelcomeDesc;

  @NonNull
  public final View viewCb;

  /**
   * Argument order must match the subclass's casts from its bindings array, since each view is
   * matched by position only.
   */
  public LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CheckBox cbWelcomeDesc, ImageView ivLoginBack, ImageView ivSplashText,
        LinearLayoutCompat llLogin, View topView, TextView tvPhoneLogin,
        AppCompatTextView tvTips, AppCompatTextView tvWelcomeDesc, View viewCb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbWelcomeDesc = cbWelcomeDesc;
    this.ivLoginBack = ivLoginBack;
    this.llLogin = llLogin;
    this.tvTips = tvTips;
    this.tvWelcomeDesc = tvWelcomeDesc;
    this.viewCb = viewCb;
  }
}
