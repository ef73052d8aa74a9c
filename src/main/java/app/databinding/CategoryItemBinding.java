/*
 * Binds a category bean to one list row, showing the bean's title in a TextView inside a
 * LinearLayout root. setCategory() stores the bean, raises a dirty bit and schedules a rebind.
 * executeBindings() takes and clears the bits under the lock, then writes the title when either
 * the category bit or the full-rebind bit is set. The all-ones start value of mDirtyFlags is
 * replaced by 0x2 when the constructor calls invalidateAll().
 */
package app.databinding;

import android.view.View;

import com.bellelin.flash.R;

public class CategoryItemBinding extends DubberCategoryBinding{
    public final android.widget.LinearLayout mboundView0;

    public CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: slot 0 is the root LinearLayout and slot 1 is the TextView handed
        // to the parent as nameText. No included layouts or id-only views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        // Tagging the root under R.id.dataBinding lets this binding be found again from its view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setCategory(com.bellelin.arch.model.bean.DubberCategoryBean Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x1 marks the category as changed. The refresh is only scheduled by requestRebind() after
            // the flag is set, so executeBindings() sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String categoryTitle = null;
        com.bellelin.arch.model.bean.DubberCategoryBean category = this.mCategory;

        if ((dirtyFlags & 0x3L) != 0) {

                if (category != null) {
                    // read category.title
                    categoryTitle = category.getTitle();
                }
        }
        // A null category leaves categoryTitle null, so nameText is set to null text and shows
        // nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, categoryTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): category
        flag 1 (0x2L): null
    flag mapping end*/
}
