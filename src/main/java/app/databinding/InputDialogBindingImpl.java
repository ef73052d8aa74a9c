/*
 * Binds a dialog layout of an EditText and three text views, none with data expressions, so the
 * binding cycle only sets and clears a dirty flag. The constructor fills five slots by id, passes
 * four views to InputDialogBinding and keeps the root ConstraintLayout for itself.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.flash.R;

 public   class  InputDialogBindingImpl extends app.databinding.InputDialogBinding {
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // These ids fill slots 1 to 4; slot 0 is the root layout.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.bellelin.flash.R.id.tv_dialog_title, 1);
        viewsWithIds.put(com.bellelin.flash.R.id.et_dialog_content, 2);
        viewsWithIds.put(com.bellelin.flash.R.id.tv_dialog_dismiss, 3);
        viewsWithIds.put(com.bellelin.flash.R.id.tv_dialog_confirm, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InputDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private InputDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass's parameter order: the EditText from slot 2, then the views in
        // slots 4, 3 and 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // 0x1 is the only flag. Setting it keeps hasPendingBindings true until the
                    // next pass.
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
        return false;
    }

    @Override
    public void executeBindings() {
        // No expressions exist, so executing bindings only clears the flags.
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
