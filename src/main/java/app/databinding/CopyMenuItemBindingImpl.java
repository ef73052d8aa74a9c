/*
 * Binds a menu item row to a menu bean: the name text, its start icon and the download button
 * label all come from the bean. setMenu stores the bean, raises flag 0x1 and asks for a rebind.
 * invalidateAll raises 0x2 instead, and executeBindings catches both through the same 0x3 mask,
 * then recomputes every value from the bean it holds at that moment. The copy button is only
 * looked up by id and gets nothing from the bean.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellelin.flash.R;

public class CopyMenuItemBindingImpl extends MenuItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The copy button is the only view found by id. It goes in slot 3, after the root (0), the
        // name view (1) and the download button (2), which gives a total size of 4.
        sViewsWithIds.put(R.id.tv_item_copy, 3);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat menuRoot;
    @NonNull
    public final android.widget.TextView menuNameView;

    public CopyMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private CopyMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the copy button and then the download button, so slot 3 goes
        // first and slot 2 second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.menuRoot = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.menuRoot.setTag(null);
        this.menuNameView = (android.widget.TextView) bindings[1];
        this.menuNameView.setTag(null);
        this.downloadButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 means a full refresh. The 0x3 mask in executeBindings treats it like a
                // new menu, so the icon, the name and the label are all set again.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the menu. Any other id returns false, so the caller learns the value
        // was not applied here.
        if (2 == variableId) {
            setMenu((com.bellelin.arch.model.bean.CommonMenuBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable com.bellelin.arch.model.bean.CommonMenuBean Menu) {
        this.mMenu = Menu;
        synchronized(this) {
            // The flag is raised under the lock because executeBindings reads and clears it under
            // the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int menuMenuId = 0;
        boolean menuMenuIdInt0 = false;
        android.graphics.drawable.Drawable menuMenuIcon = null;
        java.lang.String menuMenuName = null;
        boolean menuMenuIdInt1 = false;
        java.lang.String menuMenuIdInt1Text = null;
        java.lang.String downloadText = null;
        // The bean is read once into a local, so the id, name and icon all come from the same bean
        // even if setMenu runs during binding.
        com.bellelin.arch.model.bean.CommonMenuBean menu = mMenu;

        if ((dirtyFlags & 0x3L) != 0) {



                // When the menu is null, the id stays 0 and the name and icon stay null. The row
                // then shows no name or icon, and the download button gets the label ending in
                // MP4.
                if (menu != null) {
                    // read menu.menuId
                    menuMenuId = menu.getMenuId();
                    // read menu.menuName
                    menuMenuName = menu.getMenuName();
                    // read menu.menuIcon
                    menuMenuIcon = menu.getMenuIcon();
                }


                // read menu.menuId == 0
                menuMenuIdInt0 = (menuMenuId) == (0);
            // Inside the outer test this check always passes. It only records which side of the
            // menuId == 0 choice was taken, as bit 0x8 or 0x4, and only in the local copy of the
            // flags.
            if((dirtyFlags & 0x3L) != 0) {
                if(menuMenuIdInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // This test runs only when the id is not 0. For id 2, for example, the check for 1 is
        // false, so the label ending in WAV is chosen here and becomes the download text below.
        if ((dirtyFlags & 0x4L) != 0) {

                // read menu.menuId == 1
                menuMenuIdInt1 = (menuMenuId) == (1);
            if((dirtyFlags & 0x4L) != 0) {
                if(menuMenuIdInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // menu.menuId == 1 ? MP3 label : WAV label
                menuMenuIdInt1Text = ((menuMenuIdInt1) ? ("\u4e0b\u8f7dMP3") : ("\u4e0b\u8f7dWAV"));
        }
        // Id 0 takes the MP4-ending label directly; otherwise the label chosen above is used. Id 1
        // therefore gives the MP3-ending label and every other id the WAV-ending one.
        if ((dirtyFlags & 0x3L) != 0) {

                // menu.menuId == 0 ? MP4 label : label chosen above
                downloadText = ((menuMenuIdInt0) ? ("\u4e0b\u8f7dMP4") : (menuMenuIdInt1Text));
        }
        // The views are updated only when a new menu or a full refresh is flagged. A call with no
        // flags pending leaves them as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.menuNameView, menuMenuIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.menuNameView, menuMenuName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.downloadButton, downloadText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): null
        flag 2 (0x4L): menu.menuId != 0
        flag 3 (0x8L): menu.menuId == 0
        flag 4 (0x10L): menu.menuId != 1
        flag 5 (0x20L): menu.menuId == 1
    flag mapping end*/
}
