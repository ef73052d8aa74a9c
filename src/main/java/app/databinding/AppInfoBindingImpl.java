package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.flash.R;
import com.bellelin.flash.R.IdConstants;

import binding.BindingComponent;

/**
 * Fixed binding for the app info layout. Its only bound state is the included title bar, watched
 * as local field 0.
 */
public class AppInfoBindingImpl extends AppInfoBinding {
  public static final ViewDataBinding.f_2 includeBindings;

  public static final SparseIntArray viewIdMap;

  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  public AppInfoBindingImpl(BindingComponent bindingComponent, View root) {
    // Six slots: 0 is the root, 1 the included title, and 2 to 5 come from viewIdMap.
    this(bindingComponent, root, ViewDataBinding.r(bindingComponent, root, 6, includeBindings, viewIdMap));
  }

  // Receives the views already looked up from the layout.
  private AppInfoBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the title bar. Its slot numbers must match the static tables below.
    super(bindingComponent, root, 1
        , (RoundedImageView) bindings[3], (FlashTitleBinding) bindings[1], (View) bindings[2], (TextView) bindings[5], (TextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    if (this.titleBar != null) {
      // Links the included binding to this parent so its changes reach this binding.
      this.titleBar.l_3 = this;
    }
    root.setTag(IdConstants.dataBinding, this);
    o();
  }

  static {
    includeBindings = new ViewDataBinding.f_2(6);
    // Slot 1 holds the include_flash_title binding, nested under slot 0.
    includeBindings.a(0, new String[] {"include_flash_title"}, new int[] {1}, new int[] {R.layout.include_flash_title});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(IdConstants.top_view, 2);
    viewIdMap.put(IdConstants.iv_app_img, 3);
    viewIdMap.put(IdConstants.tv_app_name, 4);
    viewIdMap.put(IdConstants.tv_app_company, 5);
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
    // Only a change to the title bar as a whole (variable id 0) sets bit 0x1.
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
    // The lifecycle owner is handed down to the title bar as well.
    super.w(lifecycleOwner);
    titleBar.w(lifecycleOwner);
  }
}
