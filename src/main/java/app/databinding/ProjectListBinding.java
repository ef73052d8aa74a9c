/*
 * Concrete binding for the project list screen with no bound variables. mapBindings fills six
 * slots, with the root at 0 and the ids in VIEW_IDS at 1 to 5. The private constructor routes them
 * to the base type, which keeps only the list and the refresh layout. The dirty bit set by
 * invalidateAll is cleared by the next executeBindings with no views changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.flash.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProjectListBinding extends AbstractProjectListBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.top_view, 1);
        VIEW_IDS.put(R.id.iv_title, 2);
        VIEW_IDS.put(R.id.iv_header, 3);
        VIEW_IDS.put(R.id.srl_projects, 4);
        VIEW_IDS.put(R.id.rv_projects, 5);
    }

    public ProjectListBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    private ProjectListBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts follow VIEW_IDS: 3 header, 2 title image, 5 list, 4 refresh layout and 1 top view.
        // A layout whose view at one of these ids has another type fails here with
        // ClassCastException.
        super(
                dataBindingComponent,
                view,
                0,
                (RoundedImageView) bindings[3],
                (ImageView) bindings[2],
                (RecyclerView) bindings[5],
                (SmartRefreshLayout) bindings[4],
                (View) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Scheduling the first pass marks the binding as pending until it runs.
        invalidateAll();
    }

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
