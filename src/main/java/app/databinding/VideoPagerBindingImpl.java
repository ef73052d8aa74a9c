/*
 * Concrete video pager binding with no variables. Construction maps four slots, casts them into
 * the parent, tags the root with this binding and invalidates. Rebinding then only clears the
 * dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bellelin.flash.R;

import androidx.databinding.DataBindingComponent;

public class VideoPagerBindingImpl extends VideoPagerBinding {

  public static final SparseIntArray viewIdMap;

  public long mDirtyFlags = -1L;
  public VideoPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 root, then 1 to 3 from viewIdMap (pager, top view, back image).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
  }

  // Receives the views already looked up from the layout.
  private VideoPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3], (View) bindings[2], (ViewPager2) bindings[1]);
    // this.root is the ConstraintLayout field from slot 0, while the bare root on the next line is
    // the View parameter.
    this.root.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.vp_videos, 1);
    viewIdMap.put(R.id.top_view, 2);
    viewIdMap.put(R.id.iv_back, 3);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 is the only flag used. It keeps hasPendingBindings true until the first
        // executeBindings.
        this.mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
