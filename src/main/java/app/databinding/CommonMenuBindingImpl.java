/*
 * Binds a CommonMenuBean to a menu row. setMenu stores the bean, sets bit 0x1 and asks for a
 * rebind; executeBindings then copies the bean's icon into iconView and its name into titleText.
 * mDirtyFlags is shared under the object's lock: setters OR their bit in, and executeBindings
 * takes and clears the whole word in one locked step, so a change made during a pass is kept for
 * the next one.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CommonMenuBindingImpl extends CommonMenuBinding {

    // views
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public CommonMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array in which slot 0 is the root layout and slots 1 and
        // 2 are the icon and the title, as the casts below assume.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private CommonMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.iconView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Leaves only the invalidate-all bit (0x2) set, so the first pass writes both views even
        // before any menu is set.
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
        // No observable fields are registered (local field count 0), so only the setter and
        // invalidateAll mark this binding dirty.
        return false ;
    }

    @Override
    public void setMenu(com.bellelin.arch.model.bean.CommonMenuBean Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String menuMenuName = null;
        android.graphics.drawable.Drawable menuMenuIcon = null;
        com.bellelin.arch.model.bean.CommonMenuBean menu = this.mMenu;

        // Mask 0x3 matches the menu bit or invalidate-all. With a null menu both values stay null,
        // so the icon and the title are cleared rather than left as they were.
        if ((dirtyFlags & 0x3L) != 0) {

                if (menu != null) {
                    // read menu.menuName
                    menuMenuName = menu.getMenuName();
                    // read menu.menuIcon
                    menuMenuIcon = menu.getMenuIcon();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written together whenever either bit is set; there is no separate
            // path for the icon or the name alone.
            this.iconView.setImageDrawable(menuMenuIcon);
            TextViewBindingAdapter.setText(this.titleText, menuMenuName);
        }
    }
    // dirty flag: 0x1 menu, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
