/*
 * Binds a membership page layout that has no data expressions. The constructor finds twelve views
 * by id and hands them to MemberPageBaseBinding. The dirty flag only marks that a pass is owed:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it, without
 * writing anything to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.flash.R;

import androidx.databinding.DataBindingComponent;

public class MemberPageBinding extends MemberPageBaseBinding {

  /**
   * The ids fill slots 1 to 12 and the root takes slot 0, so mapBindings is sized 13.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.iv_top, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.iv_subtitle, 5);
    sViewsWithIds.put(R.id.iv_vip_desc, 6);
    sViewsWithIds.put(R.id.iv_top_down, 7);
    sViewsWithIds.put(R.id.rv_member, 8);
    sViewsWithIds.put(R.id.rg_pay_method, 9);
    sViewsWithIds.put(R.id.rb_wx, 10);
    sViewsWithIds.put(R.id.rb_alipay, 11);
    sViewsWithIds.put(R.id.tv_open_member, 12);
  }
  // views
  public final ConstraintLayout root;

  public MemberPageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private MemberPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. For example, the
    // back image comes first from slot 3, and both radio buttons (slots 11 and 10) precede the
    // group from slot 9.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ImageView) bindings[5]
        , (ImageView) bindings[2]
        , (ImageView) bindings[7]
        , (ImageView) bindings[6]
        , (RadioButton) bindings[11]
        , (RadioButton) bindings[10]
        , (RadioGroup) bindings[9]
        , (RecyclerView) bindings[8]
        , (View) bindings[1]
        , (TextView) bindings[12]
        , (TextView) bindings[4]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so hasPendingBindings reports pending work until the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit; there is no data binding, so executeBindings only clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // A local field count of 0 means nothing is observed, so there are no changes to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing under the lock keeps hasPendingBindings consistent with concurrent invalidateAll calls.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // bit 0: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

}
