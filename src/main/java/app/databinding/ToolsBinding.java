/*
 * Concrete binding for the tools screen that turns clicks on three containers into calls on a
 * NoRepeatClickListener variable. The constructor creates one ViewClickListener per container,
 * each tagged with a source id, and executeBindings attaches them when bit 0x2 from invalidateAll
 * is set. handleClick reads the current clickListener at click time and forwards the view.
 * setClickListener only stores the listener and sets bit 0x1, which triggers a pass but no
 * reattachment, so a listener swapped in later still receives clicks through the wrappers already
 * attached.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.flash.R;

import callback.ViewClickListener;

public class ToolsBinding extends AbstractToolsBinding implements ViewClickListener.ClickHandler {

    /**
     * Slots 4 to 8 hold the views without bound expressions, slots 1 to 3 are the three clickable
     * containers and slot 0 is the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;
    public final View.OnClickListener toolsMaterialClickListener;
    public final View.OnClickListener videoToTextClickListener;
    public final View.OnClickListener toolsTopClickListener;
    public final LinearLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.top_view, 4);
        VIEW_IDS.put(R.id.iv_tools_top, 5);
        VIEW_IDS.put(R.id.tv_video_to_text, 6);
        VIEW_IDS.put(R.id.iv_video_to_text, 7);
        VIEW_IDS.put(R.id.rv_dubbing_tools, 8);
    }

    public ToolsBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, null, VIEW_IDS));
    }

    private ToolsBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 3 is the material container, 2 the video-to-text container and 1 the top container,
        // the same numbers used as click source ids below.
        super(
                dataBindingComponent,
                view,
                0,
                (LinearLayoutCompat) bindings[3],
                (LinearLayoutCompat) bindings[2],
                (ConstraintLayout) bindings[1],
                (ImageView) bindings[5],
                (ImageView) bindings[7],
                (RecyclerView) bindings[8],
                (View) bindings[4],
                (TextView) bindings[6]
        );
        this.toolsMaterialView.setTag(null);
        this.videoToTextView.setTag(null);
        this.toolsTopView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Each listener carries the source id that handleClick switches on: 3 for
        // toolsMaterial, 1 for toolsTop and 2 for videoToText.
        this.toolsMaterialClickListener = new ViewClickListener(this, 3);
        this.toolsTopClickListener = new ViewClickListener(this, 1);
        this.videoToTextClickListener = new ViewClickListener(this, 2);
        // The listener fields are assigned before the first pass is scheduled, so the attachment
        // in executeBindings finds them set.
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Every clickable view forwards its click to the bound listener
        switch (sourceId) {
            // The listener is read on each click, and while none has been set the click is
            // ignored.
            case 3: {
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding as case 3, for the top container.
            case 1: {
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.clickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {



                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: a fresh binding holds 0x2 and attaches all three wrappers, while a later
        // setClickListener leaves only 0x1, so that pass just clears the flags.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolsMaterialView.setOnClickListener(toolsMaterialClickListener);
            this.videoToTextView.setOnClickListener(videoToTextClickListener);
            this.toolsTopView.setOnClickListener(toolsTopClickListener);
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
    public void setClickListener(NoRepeatClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 1 is reported for clickListener, unlike the id 2 the single-bean bindings
        // here report.
        notifyPropertyChanged(1);
        requestRebind();
    }
}
