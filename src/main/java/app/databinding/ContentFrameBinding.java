/*
 * Binds a frame screen whose root LinearLayout holds a top view and a content FrameLayout; it
 * carries a click listener but binds no data. setClickListener only stores the listener and marks
 * nothing dirty, so executeBindings has nothing to write and just clears the flags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class ContentFrameBinding extends ClickableFrameBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots in the bindings array: top_view to 1 and fl_content to 2, with the root
        // at 0.
        sViewsWithIds.put(com.bellelin.flash.R.id.top_view, 1);
        sViewsWithIds.put(com.bellelin.flash.R.id.fl_content, 2);
    }
    // views
    public final android.widget.LinearLayout llRoot;

    public ContentFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ContentFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pass slot 2 (fl_content) before slot 1 (top_view).
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.view.View) bindings[1]
                );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so hasPendingBindings reports true until the first executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener ClickListener) {
        // No dirty bit and no rebind request: this class never applies the stored listener to a
        // view.
        this.mClickListener = ClickListener;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag: 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
