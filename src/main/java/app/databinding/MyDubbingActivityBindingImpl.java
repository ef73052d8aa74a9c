/*
 * Wires the record list screen: it maps six views, inflating the shared title layout into slot 1,
 * and ties the title binding's lifecycle, invalidation and binding passes to this one. Nothing on
 * this screen is bound to data, so each pass only clears the local bits and runs the title's
 * pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.flash.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDubbingActivityBindingImpl extends MyDubbingActivityBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
public static final SparseIntArray sViewsWithIds;
  static {
    // The root, slot 0, includes the title layout, whose binding is stored in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
        new String[] {"include_flash_title"},
        new int[] {1},
        new int[] {R.layout.include_flash_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 2);
    sViewsWithIds.put(R.id.srl_record, 3);
    sViewsWithIds.put(R.id.rv_record, 4);
    sViewsWithIds.put(R.id.tv_empty, 5);
  }
  // views
  @NonNull
public final ConstraintLayout rootLayout;

  public MyDubbingActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private MyDubbingActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved, and onFieldChange maps its id 0 to the title binding.
    super(bindingComponent, root, 1
      , (RecyclerView) bindings[4]
      , (SmartRefreshLayout) bindings[3]
      , (TitleBarBinding) bindings[1]
      , (View) bindings[2]
      , (TextView) bindings[5]
      );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Links the title to this binding so its rebind requests go through this binding.
    setContainedBinding(this.includeTitle);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The title keeps its own dirty bits, so a full refresh has to reach it separately.
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work waiting in the title also counts, because this binding's pass is what runs it.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The title gets the same owner so both follow one lifecycle.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitle((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(TitleBarBinding IncludeTitle, int fieldId) {
    // field id 0 stands for "all properties"
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // Other field ids are ignored and reported as unhandled.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs regardless of the local bits, so title updates happen even when only the title changed.
    executeBindingsOn(includeTitle);
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeTitle
      flag 1 (0x2L): null
  flag mapping end*/
}
