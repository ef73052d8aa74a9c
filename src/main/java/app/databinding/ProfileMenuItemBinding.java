/*
 * Binds a menu bean onto a profile menu row of icon, name and description. The constructor takes
 * the root and three views from the slots mapBindings fills, clears their tags and schedules a
 * full rebind. setMenu stores the bean and sets a dirty bit. executeBindings snapshots the bits
 * and, when either is set, writes the icon drawable and both texts, or null to each when the menu
 * is null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.arch.model.bean.CommonMenuBean;

/**
 * Binding for a profile or settings menu row: the menu icon, its name and its description.
 */
public class ProfileMenuItemBinding extends AbstractMenuItemBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView iconView;
    public final TextView nameText;
    public final TextView descText;

    public ProfileMenuItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 3 the icon, name and description, all found by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ProfileMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[1];
        this.iconView.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.descText = (TextView) bindings[3];
        this.descText.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass writes all three views, writing nulls if no
        // menu has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // No observable is watched, so a change inside the menu bean never marks the row dirty;
        // only setMenu does.
        return false;
    }

    @Override
    public void setMenu(CommonMenuBean menu) {
        this.mMenu = menu;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing here, under the lock, makes hasPendingBindings false from this point. A
            // setMenu during the writes below sets 0x1 again for the next pass.
            mDirtyFlags = 0;
        }
        CommonMenuBean menu = this.mMenu;
        if ((dirtyFlags & 0x3L) != 0) {
            this.iconView.setImageDrawable(menu != null ? menu.getMenuIcon() : null);
            TextViewBindingAdapter.setText(this.nameText, menu != null ? menu.getMenuName() : null);
            TextViewBindingAdapter.setText(this.descText, menu != null ? menu.getMenuDesc() : null);
        }
    }

    // dirty flag: 0x1 menu, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
