/*
 * Base binding for a membership page that exposes the back image, the pay-method radio group, the
 * member RecyclerView and the open-member text. Its constructor's parameter order is fixed, and
 * the subclass casts each slot to match it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MemberPageBaseBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final RadioGroup rgPayMethod;

  public final RecyclerView rvMember;

  public final TextView tvOpenMember;

  public MemberPageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivSubtitle, ImageView ivTop, ImageView ivTopDown,
      ImageView ivVipDesc, RadioButton rbAlipay, RadioButton rbWx, RadioGroup rgPayMethod,
      RecyclerView rvMember, View topView, TextView tvOpenMember, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rgPayMethod = rgPayMethod;
    this.rvMember = rvMember;
    this.tvOpenMember = tvOpenMember;
  }
}
