/*
 * Binds a home category screen with ten views found by id: a link input, a title image, operation
 * and member rows, clear and extract texts, tabs and a pager. It has no data expressions, and the
 * constructor passes the views up to TabsBaseBinding. The dirty flag only records that a pass is
 * owed: invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bellelin.flash.R;

import androidx.databinding.DataBindingComponent;

public class HomeCategoryBinding extends TabsBaseBinding {

  /**
   * The ids fill slots 1 to 10 and slot 0 is the root, hence the count of 11 in mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 1);
    sViewsWithIds.put(R.id.iv_home_title, 2);
    sViewsWithIds.put(R.id.et_link, 3);
    sViewsWithIds.put(R.id.ll_operation, 4);
    sViewsWithIds.put(R.id.tv_clear_link, 5);
    sViewsWithIds.put(R.id.tv_extract_text, 6);
    sViewsWithIds.put(R.id.tl_category, 7);
    sViewsWithIds.put(R.id.vp_category, 8);
    sViewsWithIds.put(R.id.ll_open_member, 9);
    sViewsWithIds.put(R.id.tv_open_member, 10);
  }
  // views
  public final ConstraintLayout root;

  public HomeCategoryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private HomeCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow TabsBaseBinding's parameter order, not slot order. For example, the
    // first argument is the EditText from slot 3 and the last is the ViewPager2 from slot 8.
    super(bindingComponent, root, 0
        , (EditText) bindings[3]
        , (ImageView) bindings[2]
        , (LinearLayoutCompat) bindings[9]
        , (LinearLayoutCompat) bindings[4]
        , (TabLayout) bindings[7]
        , (View) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (ViewPager2) bindings[8]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pending pass runs, even though executeBindings binds nothing.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit; no expression bindings exist, so executeBindings only clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0, no observable is watched, so no change is ever claimed.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // bit 0: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

}
