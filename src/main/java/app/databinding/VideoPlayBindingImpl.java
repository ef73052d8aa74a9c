/*
 * Binds a video play screen. It wires six tappable views to one click listener variable and keeps
 * an included title bar binding in step with this one. The constructor builds six click stubs with
 * source ids 1 to 6, and the first rebind attaches them. A tap then goes through handleClick to
 * whatever listener is stored at that moment, together with the tapped view. A full refresh, the
 * pending check, the lifecycle owner and each binding pass are all passed on to the title binding
 * after this binding's own flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.flash.R;

public class VideoPlayBindingImpl extends AbstractPlayerBinding implements callback.ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The root at index 0 includes the title layout, whose binding takes slot 7. The 15 slots
        // are the root, six tagged views in slots 1 to 6, that include, and seven views found by
        // id in slots 8 to 14.
        sIncludes.setIncludes(0, 
            new String[] {"include_flash_title"},
            new int[] {7},
            new int[] {R.layout.include_flash_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.gsy_video, 9);
        sViewsWithIds.put(R.id.cl_content, 10);
        sViewsWithIds.put(R.id.rv_text, 11);
        sViewsWithIds.put(R.id.view_shelter, 12);
        sViewsWithIds.put(R.id.group_vip, 13);
        sViewsWithIds.put(R.id.tv_txt_num, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener shareListener;
    @Nullable
    public final android.view.View.OnClickListener deleteListener;
    @Nullable
    public final android.view.View.OnClickListener backListener;
    @Nullable
    public final android.view.View.OnClickListener playListener;
    @Nullable
    public final android.view.View.OnClickListener pauseListener;
    @Nullable
    public final android.view.View.OnClickListener fullscreenListener;

    public VideoPlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 15 must cover the highest slot used, 14, or the casts below would index past
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private VideoPlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the title binding, watched as local field 0. The casts
        // follow the parent constructor's parameter order, so a changed slot index passes the
        // wrong view or fails its cast.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[13]
            , (com.bellelin.flash.SampleCoverVideo) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (app.databinding.TitleBarBinding) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (com.github.mmin18.widget.RealtimeBlurView) bindings[12]
            );
        // Tags are cleared on the six tapped views and on the root, which are the views
        // mapBindings found by layout tag rather than by id.
        this.coverView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the title binding sends its change notices to onFieldChange as local field
        // 0.
        setContainedBinding(this.titleInclude);
        this.playerNameView.setTag(null);
        this.collectCountView.setTag(null);
        this.operationView.setTag(null);
        this.descriptionView.setTag(null);
        this.tipView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        shareListener = new callback.ViewClickListener(this, 2);
        deleteListener = new callback.ViewClickListener(this, 3);
        backListener = new callback.ViewClickListener(this, 1);
        playListener = new callback.ViewClickListener(this, 4);
        pauseListener = new callback.ViewClickListener(this, 5);
        fullscreenListener = new callback.ViewClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 is the full-refresh flag that executeBindings checks before attaching
                // the stubs.
                mDirtyFlags = 0x4L;
        }
        // The included title binding is refreshed along with this one.
        this.titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This also reports true while the title binding still has unbound work.
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the click listener; any other id returns false.
        if (1 == variableId) {
            setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.bellelin.arch.utils.NoRepeatClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings never tests flag 0x2, so a new listener leads to a rebind that
            // changes no views. Taps still reach the new listener, because the stubs read
            // mClickListener when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleInclude((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleInclude(app.databinding.TitleBarBinding TitleInclude, int fieldId) {
        // Only the all-properties id 0 raises flag 0x1. executeBindings does not test that flag;
        // it binds the title on every pass anyway.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the included title binding observe with the same lifecycle.
        titleInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stubs are attached only on a full refresh, which happens first at construction. Later
        // passes leave the click listeners as they are.
        if ((dirtyFlags & 0x4L) != 0) {
            // The views get these source ids: cover 3, player name 4, collect count 6, operation
            // 1, description 5, tip 2.
            this.coverView.setOnClickListener(this.deleteListener);
            this.playerNameView.setOnClickListener(this.playListener);
            this.collectCountView.setOnClickListener(this.fullscreenListener);
            this.operationView.setOnClickListener(this.backListener);
            this.descriptionView.setOnClickListener(this.pauseListener);
            this.tipView.setOnClickListener(this.shareListener);
        }
        // This runs outside the flag test, so the title bar binds whenever this binding does.
        executeBindingsOn(titleInclude);
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 1 to 6 match the constructor's stubs; an unknown id matches no case and does
        // nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // The listener is copied before the null test, so a concurrent setClickListener
                // cannot clear it between the test and the call. With no listener set, the tap is
                // ignored.
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickListener
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    // Case 6, like the others, passes the tapped view on; the listener must use
                    // that argument to tell the six views apart.
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleInclude
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
