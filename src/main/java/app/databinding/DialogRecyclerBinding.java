/*
 * Concrete binding for the list dialog layout. It has no bound variables, so its only work is
 * mapping views into slots and tracking one dirty bit. mapBindings fills six slots, with the root
 * LinearLayout at 0 and the five ids in VIEW_IDS at 1 to 5, and the private constructor hands them
 * to the base in the order it expects.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.flash.R;

public class DialogRecyclerBinding extends AbstractDialogRecyclerBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.iv_dialog_title, 1);
        VIEW_IDS.put(R.id.tv_dialog_title, 2);
        VIEW_IDS.put(R.id.iv_dialog_dismiss, 3);
        VIEW_IDS.put(R.id.rv_dialog, 4);
        VIEW_IDS.put(R.id.tv_dialog_confirm, 5);
    }

    public DialogRecyclerBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    private DialogRecyclerBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot indexes follow VIEW_IDS: 3 is the dismiss icon, 1 the title icon, 4 the list, 5 the
        // confirm text and 2 the title text.
        super(
                dataBindingComponent,
                view,
                0,
                (ImageView) bindings[3],
                (ImageView) bindings[1],
                (RecyclerView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * With nothing bound, a pass only clears the flag set by invalidateAll, which makes
     * hasPendingBindings false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
