/*
 * Binds the no-watermark screen. The constructor maps 14 slots, including the title bar binding
 * inflated into slot 6, registers that binding as a child and creates five click forwarders.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also act on the child, so it
 * rebinds and reports together with this binding. executeBindings attaches the forwarders on a
 * full bind, pushes the listener into the title bar when the listener or everything changed, and
 * then runs the child's own pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.flash.R;

import callback.ViewClickListener;
import androidx.databinding.DataBindingComponent;

public class NoWatermarkActivityBindingImpl extends NoWatermarkActivityBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are 14 slots in total. setIncludes records that the root, index 0, contains the
        // include_flash_title layout and that its binding goes into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(
            0
            , new String[] {"include_flash_title"}
            , new int[] {6}
            , new int[] { R.layout.include_flash_title});
        // Slots 7 to 13 are located by id; slots 1 to 5 are resolved by mapBindings from the
        // layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 7);
        sViewsWithIds.put(R.id.et_material_link, 8);
        sViewsWithIds.put(R.id.ll_help, 9);
        sViewsWithIds.put(R.id.cl_video, 10);
        sViewsWithIds.put(R.id.tv_video_title, 11);
        sViewsWithIds.put(R.id.video_player, 12);
        sViewsWithIds.put(R.id.tv_material_tips, 13);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final android.view.View.OnClickListener mCallback21;
    @NonNull
    public final android.view.View.OnClickListener mCallback23;
    @NonNull
    public final android.view.View.OnClickListener mCallback24;
    @NonNull
    public final android.view.View.OnClickListener mCallback22;
    @NonNull
    public final android.view.View.OnClickListener mCallback20;

    public NoWatermarkActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private NoWatermarkActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0 for the included title binding, which is
        // the id that onFieldChange switches on.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (TitleBarBinding) bindings[6]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.bellelin.flash.SampleCoverVideo) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the child routes its changes back through onFieldChange with local id 0.
        setContainedBinding(this.whIncludeFlashTitle);
        this.tvClear.setTag(null);
        this.tvPaste.setTag(null);
        this.tvHelp.setTag(null);
        this.tvMaterialTips.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new ViewClickListener(this, 3);
        mCallback23 = new ViewClickListener(this, 5);
        mCallback24 = new ViewClickListener(this, 2);
        mCallback22 = new ViewClickListener(this, 4);
        mCallback20 = new ViewClickListener(this, 1);
        // invalidateAll runs after the forwarders are created, because the full bind it schedules
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The full invalidate is passed to the child; without it the title bar would rebind only
        // on its own changes.
        whIncludeFlashTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child also counts, so a caller waiting for idle bindings sees the
        // whole screen.
        if (whIncludeFlashTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable NoRepeatClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x2 falls inside the mask 0x6 in executeBindings, so the next pass hands the new
            // listener to the title bar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner so its own LiveData expressions are observed
        // alongside the parent's.
        this.whIncludeFlashTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWhIncludeFlashTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWhIncludeFlashTitle(TitleBarBinding WhIncludeFlashTitle, int fieldId) {
        // Only fieldId 0 sets a bit; any other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 keeps hasPendingBindings true until the next executeBindings clears
                    // it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means bits set during this pass wait for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is captured once, so the title bar receives the listener that was current
        // at the start of this pass.
        NoRepeatClickListener listener = this.listener;

        // On a full bind the forwarders are attached with these indices: tvClear 1, tvHelp 2,
        // tvMaterialTips 3, tvPaste 4, tvSubmit 5.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvClear.setOnClickListener(mCallback20);
            this.tvPaste.setOnClickListener(mCallback22);
            this.tvHelp.setOnClickListener(mCallback24);
            this.tvMaterialTips.setOnClickListener(mCallback21);
            this.tvSubmit.setOnClickListener(mCallback23);
        }
        // The mask 0x6 covers a listener change (0x2) and a full bind (0x4); a null listener is
        // passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            whIncludeFlashTitle.setClickListener(listener);
        }

        // This runs last so the child's pass already sees the listener set just above.
        executeBindingsOn(whIncludeFlashTitle);
    }
    @Override
    public final void handleClick(int _methodIdx, @NonNull View targetView) {
        // All five indices pass the clicked view to the listener field as it is at click time, and
        // do nothing when it is null.
        switch(_methodIdx) {

            case 2: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 4: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 1: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 5: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 3: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): whIncludeFlashTitle
        flag 1 (0x2L): listener
        flag 2 (0x4L): all
    flag mapping end*/
}
