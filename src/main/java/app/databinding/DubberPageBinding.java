/*
 * Binds a page layout made of a category list, a dubber list and a pull-to-refresh wrapper, and
 * holds only view references. No expression is bound, so the dirty flag just records that a pass
 * is pending, and executeBindings() clears it.
 */
package app.databinding;

import android.view.View;

import com.bellelin.flash.R;

public class DubberPageBinding extends RefreshRecyclerBinding{
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array that mapBindings() fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_category, 1);
        sViewsWithIds.put(R.id.srl_dubber, 2);
        sViewsWithIds.put(R.id.rv_dubber, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public DubberPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are four slots: slot 0 is the root LinearLayout, and slots 1 to 3 come from the id
        // map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private DubberPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order rather than index order: 1, then 3,
        // then 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind only needs a non-zero flag so that hasPendingBindings() reports pending work. executeBindings()
                // has nothing to redraw.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
