/*
 * Binds a dialog layout whose views carry no data expressions. The constructor locates six views,
 * hands five to AbstractDialogBinding, which keeps the cancel, confirm and link views, and keeps
 * the root ConstraintLayout. The binding cycle only toggles one dirty bit: invalidateAll sets it
 * and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.flash.R;

 public   class  LinkPasteDialogBinding extends app.databinding.AbstractDialogBinding {
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // These ids fill slots 1 to 5; slot 0 is the root, so six slots are mapped.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.bellelin.flash.R.id.ll_content_dialog, 1);
        viewsWithIds.put(com.bellelin.flash.R.id.tv_dialog_title, 2);
        viewsWithIds.put(com.bellelin.flash.R.id.tv_dialog_link, 3);
        viewsWithIds.put(com.bellelin.flash.R.id.tv_dialog_cancel, 4);
        viewsWithIds.put(com.bellelin.flash.R.id.tv_dialog_confirm, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LinkPasteDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private LinkPasteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches AbstractDialogBinding's parameters: content layout (slot 1), cancel
        // (slot 4), confirm (slot 5), link (slot 3), title (slot 2).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The field initializer has already run, so this replaces the all-ones dirty value with
        // 0x1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so no change is ever handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
