/*
 * Binds a web course page made of an included title bar, a top view and a WebView, with no data
 * expressions of its own. The title include is a contained binding handled as local field 0 in
 * onFieldChange. invalidateAll, hasPendingBindings and executeBindings each also act on the
 * include, so a pass here runs the toolbar's pending bindings too. Bit 1 marks a full rebind and
 * bit 0 a toolbar change; both are simply cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.flash.R;

import androidx.databinding.DataBindingComponent;

public class WebCourseBinding extends WebCourseBaseBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // Four slots match the count given to mapBindings. The title layout sits under the root (index
    // 0) in slot 1, which is cast to TitleBarBinding below.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(
        0
      , new String[] {"include_flash_title"}
      , new int[] {1}
      , new int[] {R.layout.include_flash_title});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 2);
    sViewsWithIds.put(R.id.wv_course, 3);
  }
  // views
  public final LinearLayout root;

  public WebCourseBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private WebCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for the toolbar binding that onFieldChange
    // dispatches on.
    super(bindingComponent, root, 1, (TitleBarBinding) bindings[1], (View) bindings[2], (WebView) bindings[3]);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setContainedBinding(this.includedToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the toolbar binding, so both follow one lifecycle.
    this.includedToolbar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar alone still reports true, since executeBindings will run it.
    if (includedToolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludedToolbar((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedToolbar(TitleBarBinding includedToolbar, int fieldId) {
    switch (fieldId) {
        case 0 :
            synchronized(this) {
                    // Bit 0 marks the toolbar as changed; executeBindings only clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs after the flags are cleared, so the toolbar is refreshed even when only it was dirty.
    executeBindingsOn(includedToolbar);
  }
  // bit 0: toolbar include changed, bit 1: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

}
