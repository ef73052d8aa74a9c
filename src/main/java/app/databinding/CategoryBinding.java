/*
 * Concrete category screen binding that adds an included title bar layout and a root LinearLayout
 * to the base views. It binds no expressions of its own. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the included title binding. The title
 * binding is observed as local field 0, and its change notifications set dirty bit 0x1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.flash.R;

 public   class  CategoryBinding extends app.databinding.AbstractCategoryBinding {
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Five slots: the root in slot 0 contains include_flash_title, whose binding fills slot 1.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(
                0
                , new java.lang.String[]{"include_flash_title"}
                , new int[]{1}
                , new int[]{R.layout.include_flash_title});
        // Slots 2 to 4 are filled by looking up these view ids.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.bellelin.flash.R.id.top_view, 2);
        viewsWithIds.put(com.bellelin.flash.R.id.tl_category, 3);
        viewsWithIds.put(com.bellelin.flash.R.id.vp_category, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public CategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included title binding.
        super(bindingComponent, root, 1
            , (app.databinding.TitleBarBinding) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (android.view.View) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the included binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includedTitle);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating this binding also invalidates the title, so both refresh on the next pass.
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are clear.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(app.databinding.TitleBarBinding includedTitle, int fieldId) {
        // Only fieldId 0 marks the title as dirty; any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, because the only work on each pass is
            // asking the title binding to run its pending bindings.
            this.dirtyFlags = 0;
        }
            executeBindingsOn(includedTitle);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
