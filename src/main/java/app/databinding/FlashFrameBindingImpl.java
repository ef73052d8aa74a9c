/*
 * Concrete binding for a frame layout with a title include. Construction maps four slots, casts
 * them into the parent, adopts the title bar, tags the root with this binding and invalidates
 * everything. There are no variables here, so executeBindings only resets the flags and then
 * rebinds the title bar. The pending, invalidate and lifecycle calls all cascade into that nested
 * binding as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.flash.R;

import androidx.databinding.DataBindingComponent;

public class FlashFrameBindingImpl extends FlashFrameBinding {
  public static final ViewDataBinding.IncludedLayouts includeBindings;

  /**
   * Maps R.id.top_view to slot 2 and R.id.fl_content to slot 3, so mapBindings can find them by
   * id.
   */
  public static final SparseIntArray viewIdMap;

  /**
   * Bit 0x1 is set by a title-bar change and bit 0x2 by invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public FlashFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: root 0, title include 1, top view 2, content frame 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includeBindings, viewIdMap));
  }

  // Receives the views already looked up from the layout.
  private FlashFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3], (TitleBarBinding) bindings[1], (View) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The tag is cleared once the view has been placed in the bindings array.
    this.rootLayout.setTag(null);
    if (this.titleBar != null) {
      this.setContainedBinding(titleBar);
    }
    root.setTag(R.id.dataBinding, this);
    // This must follow setContainedBinding, because invalidateAll also calls
    // titleBar.invalidateAll.
    invalidateAll();
  }

  static {
    includeBindings = new ViewDataBinding.IncludedLayouts(4);
    includeBindings.setIncludes(0, new String[] {"include_flash_title"}, new int[] {1}, new int[] {R.layout.include_flash_title});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.top_view, 2);
    viewIdMap.put(R.id.fl_content, 3);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
    // Flags are zeroed under the lock before the nested work runs. A change that arrives while it
    // runs therefore sets a new bit instead of being lost.
    executeBindingsOn(titleBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 2;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar(((TitleBarBinding) object), fieldId);
    }
    return false;
  }

  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    // Field id 0 is the whole-object notification. Any other field id leaves the flags untouched
    // and returns false.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }
}
