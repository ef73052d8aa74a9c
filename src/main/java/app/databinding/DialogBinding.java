/*
 * Binds a dialog layout that has no data expressions. The constructor locates the content layout,
 * confirm text and dismiss icon by id. The dirty flag only tracks whether a binding pass is still
 * owed: invalidateAll sets bit 0 and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellelin.flash.R;

import androidx.databinding.DataBindingComponent;

public class DialogBinding extends DialogBaseBinding {

  /**
   * Slots 1 to 3 come from these ids and slot 0 is the root, so mapBindings is asked for 4 slots.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_content_dialog, 1);
    sViewsWithIds.put(R.id.tv_dialog_confirm, 2);
    sViewsWithIds.put(R.id.iv_dialog_dismiss, 3);
  }
  // views
  public final ConstraintLayout root;

  public DialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows DialogBaseBinding's constructor: the dismiss icon from slot 3, the
    // content layout from slot 1 and the confirm text from slot 2.
    super(bindingComponent, root, 0, (ImageView) bindings[3], (LinearLayoutCompat) bindings[1], (TextView) bindings[2]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Starts with the full-rebind bit set so hasPendingBindings reports pending work until the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // No observable fields are registered, since the local field count is 0, so there is nothing
    // to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing to bind; clearing the flags keeps hasPendingBindings false afterwards.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // bit 0: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

}
