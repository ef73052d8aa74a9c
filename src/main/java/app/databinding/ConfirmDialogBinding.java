/*
 * Binding for a confirm dialog layout with title, content, dismiss and confirm TextViews and no
 * data variables or expressions. The constructor finds the five views through viewIds and
 * mapBindings and hands the four text views to the superclass. executeBindings only clears
 * dirtyFlags, because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.flash.R;

public class ConfirmDialogBinding extends TextGroupBaseBinding {

    public static final SparseIntArray viewIds;
    static {
        // The four text views are found by id into slots 1 to 4; slot 0 is the root
        // ConstraintLayout.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_dialog_title, 1);
        viewIds.put(R.id.tv_dialog_content, 2);
        viewIds.put(R.id.tv_dialog_dismiss, 3);
        viewIds.put(R.id.tv_dialog_confirm, 4);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIds));
    }

    private ConfirmDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local observable fields; the views go up in the order confirm, content, dismiss,
        // title.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags = -1L;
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
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to apply, clearing the flags is what makes hasPendingBindings return
        // false afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
