/*
 * Binds a settings screen made of a root LinearLayout, a top view, a settings RecyclerView and an
 * included title bar, with no data variables of its own. Its only job is keeping the included
 * TitleBarBinding in step: invalidation, pending checks and the lifecycle owner are passed down to
 * it, and each executeBindings clears the flags and then runs the title's bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class SettingsBinding extends IncludeListBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 is the included title from the includes list, and 2 (top
        // view) and 3 (RecyclerView) come from the id map.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"include_flash_title"}, new int[]{1},
                new int[]{com.bellelin.flash.R.layout.include_flash_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bellelin.flash.R.id.top_view, 2);
        sViewsWithIds.put(com.bellelin.flash.R.id.rv_setting, 3);
    }
    // views
    public final android.widget.LinearLayout llRoot;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included title, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (TitleBarBinding) bindings[1]
                , (android.view.View) bindings[2]
                );
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        // Makes this binding the container of the included title binding.
        setContainedBinding(this.includedTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title counts too, since executeBindings always runs it.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No pass reads bit 0x2, but setting it keeps hasPendingBindings true until
            // executeBindings clears it.
            mDirtyFlags = 2L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(TitleBarBinding includedTitle, int fieldId) {
        // Only a change to all of the title's properties (BR._all) sets bit 0x1; other field ids
        // return false.
        if (fieldId == com.bellelin.flash.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title shares this binding's lifecycle owner.
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
		// Runs on every pass, whatever bits were set, so the title's own bindings are never
		// skipped.
		executeBindingsOn(includedTitle);
    }
    // dirty flag: 0x1 includedTitle, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
