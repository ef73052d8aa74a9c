/*
 * Concrete binding for the app-info layout. The public constructor maps the inflated tree into a
 * six-slot array, and the private one casts those slots into the parent's fields, adopts the
 * included title bar and calls invalidateAll. The layout binds no variables of its own, so a
 * rebind only clears the dirty flags and runs the title bar's pending work. hasPendingBindings,
 * invalidateAll and setLifecycleOwner each also forward to that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.flash.R;

import androidx.databinding.DataBindingComponent;

public class AppInfoBindingImpl extends AppInfoBinding {
  /**
   * Declares that slot 1 of the root (slot 0) is filled by inflating include_flash_title as a
   * nested binding.
   */
  public static final ViewDataBinding.IncludedLayouts includeBindings;

  public static final SparseIntArray viewIdMap;

  /**
   * Bit 0x1 records a title-bar change and bit 0x2 is written by invalidateAll. The initial -1 is
   * replaced when the constructor calls invalidateAll.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public AppInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array size 6 covers slot 0 for the root, slot 1 for the include and slots 2 to 5 from
    // viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includeBindings, viewIdMap));
  }

  // Receives the views already looked up from the layout.
  private AppInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves local field 0 for the title bar, which is the id onFieldChange later
    // receives.
    super(bindingComponent, root, 1
        , (RoundedImageView) bindings[3], (TitleBarBinding) bindings[1], (View) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    if (this.titleBar != null) {
      // Makes this binding the container of the included one, so the two are rebound as a pair.
      this.setContainedBinding(titleBar);
    }
    // Lets the binding be fetched again from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    includeBindings = new ViewDataBinding.IncludedLayouts(6);
    includeBindings.setIncludes(0, new String[] {"include_flash_title"}, new int[] {1}, new int[] {R.layout.include_flash_title});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.top_view, 2);
    viewIdMap.put(R.id.iv_app_img, 3);
    viewIdMap.put(R.id.tv_app_name, 4);
    viewIdMap.put(R.id.tv_app_company, 5);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Every bit is cleared whichever was set, because no view here depends on a specific flag.
        // Only the nested title bar has work to run.
        this.mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the include counts as pending for this binding as well.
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
    // The include is invalidated too, so one requestRebind refreshes both.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Case 0 is the only local field registered, which is the title bar.
        return onChangeTitleBar(((TitleBarBinding) object), fieldId);
    }
    return false;
  }

  private boolean onChangeTitleBar(TitleBarBinding TitleBar, int fieldId) {
    // Only a change to the title bar as a whole (field id 0) sets bit 0x1.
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
    // The included binding gets the same owner, so any LiveData it observes follows this screen's
    // lifecycle.
    titleBar.setLifecycleOwner(lifecycleOwner);
  }
}
