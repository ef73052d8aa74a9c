/*
 * Base binding for a member package item that holds the description and name texts and the
 * MemberPackageBean last passed to setMemberPackage. getMemberPackage returns that stored bean,
 * which stays null until a subclass stores one.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.MemberPackageBean;

public abstract class MemberPackageItemBaseBinding extends ViewDataBinding {
  public final TextView mpDesc;

  public final TextView mpName;

  public MemberPackageBean mMemberPackage;

  public MemberPackageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView mpDesc, TextView mpName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mpDesc = mpDesc;
    this.mpName = mpName;
  }

  public abstract void setMemberPackage(MemberPackageBean memberPackage);

  public MemberPackageBean getMemberPackage() {
    return mMemberPackage;
  }
}
