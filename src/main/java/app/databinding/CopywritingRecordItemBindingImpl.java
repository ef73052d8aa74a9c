/*
 * Concrete binding for a copywriting record row that shows a record's title and text summary.
 * setRecord stores the bean, marks a dirty bit and schedules a rebind; executeBindings later reads
 * the bean and pushes both strings into their TextViews. The dirtyFlags word is shared between
 * these calls under the instance lock: bit 0x1 means the record changed and bit 0x2 means
 * everything was invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellelin.arch.model.bean.CopywritingRecordBean;
import com.bellelin.flash.R;

public class CopywritingRecordItemBindingImpl extends CopywritingRecordItemBinding {

    /**
     * Maps the one child id without a binding expression to slot 3, while slots 0 to 2 hold the
     * root and the two bound texts.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.tv_item_copy, 3);
    }

    public CopywritingRecordItemBindingImpl(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, null, VIEW_IDS));
    }

    private CopywritingRecordItemBindingImpl(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(
                dataBindingComponent,
                view,
                0,
                (ConstraintLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]
        );
        this.clCopywritingItem.setTag(null);
        this.tvSummary.setTag(null);
        this.tvTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setRecord arriving during this
        // pass sets its bit again and triggers another pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CopywritingRecordBean record = this.record;
        // Example: a fresh instance gets 0x2 from invalidateAll and setRecord adds 0x1, so 0x3 &
        // 0x3 is non-zero and both getters run. A null record leaves both strings null.
        final String recordTitle  = (dirtyFlags & 0x3L) != 0 ?
                (record != null ? record.getTitle() :null) : null;
        final String recordTextSummary  = (dirtyFlags & 0x3L) != 0 ?
                (record != null ? record.getTextSummary() :null) : null;
        if ((dirtyFlags & 0x3L) != 0) {
            // The title goes to the first text of the layout and the summary to the second.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSummary, recordTextSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, recordTitle);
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
    public void setRecord(CopywritingRecordBean Record) {
        this.record = Record;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }
}
