/*
 * Concrete binding for a text dialog that copies the value of a DialogParamsBean into its title
 * TextView. setParams stores the bean, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings reads and clears the bits under the instance lock and updates the
 * text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.bellelin.arch.model.bean.DialogParamsBean;
import com.bellelin.flash.R;

public class DialogTextBinding extends AbstractDialogTextBinding {

    public long dirtyFlags = -1;
    public final LinearLayoutCompat rootLayout;

    public DialogTextBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // With no id map, the two slots are 0 for the root and 1 for the title.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private DialogTextBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
                dataBindingComponent,
                view,
                0,
                (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DialogParamsBean params = this.params;
        // A null params bean, or a bean whose value is null, sets the title text to null.
        final String paramsValue = (dirtyFlags & 0x3L) != 0 ?
                (params != null ? params.getValue() : null) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, paramsValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setParams(DialogParamsBean Params) {
        this.params = Params;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 2 is reported to registered listeners before the rebind is scheduled.
        notifyPropertyChanged(2);
        requestRebind();
    }
}
