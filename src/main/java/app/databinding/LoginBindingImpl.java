/*
 * Finds the login layout's views by id and hands them to the base binding. The layout binds no
 * data, so the bit set by invalidateAll only marks that a pass is pending, and executeBindings
 * merely clears it. The root ConstraintLayout is kept in its own field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellelin.flash.R;

public class LoginBindingImpl extends LoginBaseBinding  {

  @Nullable
public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Every view except the root is located by id and given slots 1 to 9 of the bindings array;
    // slot 0 is the root.
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.iv_splash_text, 2);
    sViewsWithIds.put(R.id.iv_login_back, 3);
    sViewsWithIds.put(R.id.ll_login, 4);
    sViewsWithIds.put(R.id.tv_phone_login, 5);
    sViewsWithIds.put(R.id.tv_tips, 6);
    sViewsWithIds.put(R.id.cb_welcome_desc, 7);
    sViewsWithIds.put(R.id.view_cb, 8);
    sViewsWithIds.put(R.id.tv_welcome_desc, 9);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public LoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private LoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (CheckBox) bindings[7]
      , (ImageView) bindings[3]
      , (ImageView) bindings[2]
      , (LinearLayoutCompat) bindings[4]
      , (View) bindings[1]
      , (TextView) bindings[5]
      , (AppCompatTextView) bindings[6]
      , (AppCompatTextView) bindings[9]
      , (View) bindings[8]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the binding tag mapBindings used to find the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules one pass; with nothing bound, its only effect is to reset mDirtyFlags to 0.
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
        // True only between invalidateAll and the next pass, since this class has no setter that
        // sets a bit.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so no change can arrive here.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
  flag mapping end*/
}
