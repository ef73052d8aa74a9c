package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.flash.R;
import com.bellelin.flash.R.IdConstants;

import binding.BindingComponent;

/**
 * Binding for a frame with an included title bar; the title bar is watched as local field 0.
 */
public class FlashFrameBindingImpl extends FlashFrameBinding {
  public static final ViewDataBinding.f_2 includeBindings;

  public static final SparseIntArray viewIdMap;

  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public FlashFrameBindingImpl(BindingComponent bindingComponent, View root) {
    // Four slots: root, title include, top view and content frame.
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 4, includeBindings, viewIdMap));
  }

  // Receives the views already looked up from the layout.
  private FlashFrameBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[3], (FlashTitleBinding) bindings[1], (View) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    if (this.titleBar != null) {
      // Gives the included title bar this binding as its parent so its changes bubble up here.
      this.titleBar.l_3 = this;
    }
    root.setTag(IdConstants.dataBinding, this);
    o();
  }

  static {
    includeBindings = new ViewDataBinding.f_2(4);
    // The title include sits in slot 1 under the root in slot 0.
    includeBindings.a(0, new String[] {"include_flash_title"}, new int[] {1}, new int[] {R.layout.include_flash_title});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(IdConstants.top_view, 2);
    viewIdMap.put(IdConstants.fl_content, 3);
  }

  @Override
  public void d() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
    titleBar.l();
  }

  @Override
  public boolean n() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleBar.n()) {
        return true;
    }
    return false;
  }

  @Override
  public void o() {
    synchronized(this) {
        this.mDirtyFlags = 2;
    }
    titleBar.o();
    v();
  }

  @Override
  public boolean s(int localFieldId, Object variable, int variableId) {
    switch (localFieldId) {
      case 0 :
        return titleBar(((FlashTitleBinding) variable), variableId);
    }
    return false;
  }

  private boolean titleBar(FlashTitleBinding TitleBar, int variableId) {
    if (variableId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void w(LifecycleOwner lifecycleOwner) {
    super.w(lifecycleOwner);
    titleBar.w(lifecycleOwner);
  }
}
