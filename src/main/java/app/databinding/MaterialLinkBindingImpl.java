/*
 * Concrete material-link binding. It routes clicks on the give-material text and on the title bar
 * to one NoRepeatClickListener. The constructor maps nine slots and creates a fixed click wrapper
 * whose callback is handleClick. setClickListener marks bit 0x2, and executeBindings later pushes
 * the listener to the title bar. The wrapper is attached to tvGiveMaterial only on a full rebind,
 * because it looks up mClickListener each time it is clicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.flash.R;

import androidx.databinding.DataBindingComponent;
import callback.ViewClickListener;

public class MaterialLinkBindingImpl extends MaterialLinkBinding implements ViewClickListener.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts includeBindings;

  public static final SparseIntArray viewIdMap;

  /**
   * This single wrapper is created once and bound to the give-material text. It never changes, so
   * it needs attaching only once.
   */
  public final View.OnClickListener clickListener6;

  // 0x1: title binding changed, 0x2: click listener set, 0x4: full rebind
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public MaterialLinkBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: 0 root, 1 give-material text (a bound view, so its tag is cleared), 2 title
    // include, 3 to 8 from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includeBindings, viewIdMap));
  }

  // Receives the views already looked up from the layout.
  private MaterialLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (AppCompatEditText) bindings[5], (FrameLayout) bindings[6], (LinearLayoutCompat) bindings[4], (TitleBarBinding) bindings[2], (TabLayout) bindings[7], (View) bindings[3], (AppCompatTextView) bindings[1], (ViewPager2) bindings[8]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    if (this.titleBar != null) {
      this.setContainedBinding(titleBar);
    }
    // Cleared because this view has now been captured in slot 1.
    this.tvGiveMaterial.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // The click wrapper must exist before invalidateAll() schedules the first rebind that attaches it.
    clickListener6 = new ViewClickListener(this, 1);
    invalidateAll();
  }

  static {
    includeBindings = new ViewDataBinding.IncludedLayouts(9);
    includeBindings.setIncludes(0, new String[] {"include_flash_title"}, new int[] {2}, new int[] {R.layout.include_flash_title});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.top_view, 3);
    viewIdMap.put(R.id.ll_get_material, 4);
    viewIdMap.put(R.id.et_material_link, 5);
    viewIdMap.put(R.id.fl_ad_banner, 6);
    viewIdMap.put(R.id.tl_material_category, 7);
    viewIdMap.put(R.id.vp_material_category, 8);
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // The field is read once into a local, so the null check and the call see the same listener.
    // If no listener is set, the click is dropped. sourceId is not checked because the only
    // wrapper created here uses id 1.
    NoRepeatClickListener clickListener = mClickListener;
    boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
    if (clickListenerJavaLangObjectNull) {
      clickListener.onClick(callbackArg_0);
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        NoRepeatClickListener clickListener = mClickListener;

        // Mask 0x6 fires on bit 0x2 (setClickListener) or bit 0x4 (full rebind). For example,
        // after only setClickListener the flags are 0x2: 0x2 & 0x6 is nonzero, so the title bar
        // gets the new listener, while 0x2 & 0x4 is zero, so the text view keeps its wrapper. The
        // wrapper still reaches the new listener through handleClick.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBar.setClickListener(clickListener);
        }
        // Only a full rebind (bit 0x4) attaches the wrapper. A title-bar change alone (0x1)
        // reaches neither branch.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvGiveMaterial.setOnClickListener(clickListener6);
        }
    executeBindingsOn(titleBar);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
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
        // Assignment rather than OR drops any partial bits, because a full rebind covers them.
        mDirtyFlags = 0x4L;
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
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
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

  @Override
  public void setClickListener(NoRepeatClickListener ClickListener) {
    // The field is written before the flag and the rebind request, so the scheduled
    // executeBindings reads the new listener.
    this.mClickListener = ClickListener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
}
