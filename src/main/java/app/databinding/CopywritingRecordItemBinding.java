/*
 * Abstract binding for a copywriting record list row. It exposes the row container and three text
 * views, plus a bindable record bean that setRecord replaces.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CopywritingRecordBean;

public abstract class CopywritingRecordItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clCopywritingItem;

    @NonNull
    public final TextView tvSummary;

    @NonNull
    public final TextView tvCopy;

    @NonNull
    public final TextView tvTitle;

    @Bindable
    public CopywritingRecordBean record;

    public CopywritingRecordItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clCopywritingItem, TextView tvSummary, TextView tvCopy, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clCopywritingItem = clCopywritingItem;
        this.tvSummary = tvSummary;
        this.tvCopy = tvCopy;
        this.tvTitle = tvTitle;
    }

    public abstract void setRecord(@Nullable CopywritingRecordBean record);
}
