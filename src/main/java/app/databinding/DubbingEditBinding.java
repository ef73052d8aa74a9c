/*
 * Binding for a dubbing edit layout with no data variables; its only work is to attach click
 * listeners to the title, content, action and cancel text views. Each listener is a
 * callback.ViewClickListener built with this binding as handler and its own source id.
 * executeBindings installs them after a full invalidation. The edit box and the character-count
 * view are found by id but get no bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.flash.R;

public class DubbingEditBinding extends DubbingEditBindingBase implements callback.ViewClickListener.ClickHandler {

    public static final SparseIntArray viewIds;
    static {
        // These two views carry no expressions, so they are found by id into slots 5 and 6.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.et_dubbing_content, 5);
        viewIds.put(R.id.tv_txt_num, 6);
    }
    public final android.view.View.OnClickListener mCallback3;
    public final android.view.View.OnClickListener mCallback4;
    public final android.view.View.OnClickListener mCallback1;
    public final android.view.View.OnClickListener mCallback2;

    public DubbingEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 to 4 are the tagged text views, and 5 and 6 come from
        // viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private DubbingEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (EditText) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.contentText.setTag(null);
        this.actionText.setTag(null);
        this.cancelText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source ids: 1 for title, 2 for action, 3 for cancel, 4 for content, matching the
        // listeners set in executeBindings().
        mCallback3 = new callback.ViewClickListener(this, 3);
        mCallback4 = new callback.ViewClickListener(this, 4);
        mCallback1 = new callback.ViewClickListener(this, 1);
        mCallback2 = new callback.ViewClickListener(this, 2);
        // Runs after the four final listeners are assigned, so the pass it schedules finds them
        // set.
        invalidateAll();
    }
    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is the only bit executeBindings tests.
            dirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are reattached only after a full invalidation; with flags at 0 this pass
        // changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleText.setOnClickListener(this.mCallback1);
            this.contentText.setOnClickListener(this.mCallback4);
            this.actionText.setOnClickListener(this.mCallback2);
            this.cancelText.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public final void handleClick(int sourceId, View view) {
    }
}
