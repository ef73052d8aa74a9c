package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bellelin.flash.R.IdConstants;

import binding.BindingComponent;

/**
 * Pager screen binding with no variables; the root is also exposed as the root field.
 */
public class VideoPagerBindingImpl extends VideoPagerBinding {

  public static final SparseIntArray viewIdMap;

  public long mDirtyFlags = -1L;
  public VideoPagerBindingImpl(BindingComponent bindingComponent, View root) {
    // Four slots: root 0, pager 1, top view 2, back button 3.
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 4, null, viewIdMap));
  }

  // Receives the views already looked up from the layout.
  private VideoPagerBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[3], (View) bindings[2], (ViewPager2) bindings[1]);
    // Clears the lookup tag on the root view found in slot 0.
    this.root.setTag(null);
    root.setTag(IdConstants.dataBinding, this);
    o();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(IdConstants.vp_videos, 1);
    viewIdMap.put(IdConstants.top_view, 2);
    viewIdMap.put(IdConstants.iv_back, 3);
  }

  @Override
  public void d() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean n() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void o() {
    synchronized(this) {
        this.mDirtyFlags = 2;
    }
    v();
  }

  @Override
  public boolean s(int localFieldId, Object variable, int variableId) {
    return false;
  }
}
