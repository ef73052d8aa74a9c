/*
 * Binds the text extraction screen's root layout, with no variables and no expressions. The
 * constructor takes the single slot, clears its tag and sets the flag to 0x1. executeBindings only
 * clears the flags, so after the first pass hasPendingBindings stays false.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the text extraction screen; it has no variables, so only the first full rebind runs.
 */
public class TxtExtractActivityBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public TxtExtractActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One slot: the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private TxtExtractActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can schedule a rebind; only invalidateAll sets a
        // flag.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
}
