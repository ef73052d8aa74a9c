/*
 * Routes clicks from the seven buttons of an input screen to a single listener variable. The
 * constructor builds seven click stubs, each carrying a source id from 1 to 7 and pointing back at
 * this binding. The first rebind after construction attaches one stub to each button. On a click,
 * handleClick reads the current listener and passes it the clicked view, so the buttons are told
 * apart only by that view argument. The edit texts, the count view and the layouts are only looked
 * up by id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellelin.flash.R;

public class UrlInputBindingImpl extends UrlInputBinding implements callback.ViewClickListener.ClickHandler {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The views found by id fill slots 8 to 12, after the root in slot 0 and the seven buttons
        // in slots 1 to 7, for 13 slots in all.
        sViewsWithIds.put(R.id.cl_file, 8);
        sViewsWithIds.put(R.id.et_video_url, 9);
        sViewsWithIds.put(R.id.cl_content, 10);
        sViewsWithIds.put(R.id.et_text, 11);
        sViewsWithIds.put(R.id.tv_text_num, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener pasteListener;
    @Nullable
    public final android.view.View.OnClickListener shareListener;
    @Nullable
    public final android.view.View.OnClickListener clearListener;
    @Nullable
    public final android.view.View.OnClickListener copyListener;
    @Nullable
    public final android.view.View.OnClickListener saveListener;
    @Nullable
    public final android.view.View.OnClickListener convertListener;
    @Nullable
    public final android.view.View.OnClickListener openListener;

    public UrlInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private UrlInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes contentLayout, fileLayout, the text edit and the url edit,
        // then the buttons. That order puts slot 10, then 8, 11 and 9 first, with slot 12 last as
        // the count view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The buttons were found through their layout tags; clearing those tags leaves each view's
        // tag free once mapping is done.
        this.copyButton.setTag(null);
        this.pasteButton.setTag(null);
        this.clearButton.setTag(null);
        this.openButton.setTag(null);
        this.confirmButton.setTag(null);
        this.deleteButton.setTag(null);
        this.shareButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        pasteListener = new callback.ViewClickListener(this, 1);
        shareListener = new callback.ViewClickListener(this, 7);
        clearListener = new callback.ViewClickListener(this, 5);
        copyListener = new callback.ViewClickListener(this, 6);
        saveListener = new callback.ViewClickListener(this, 3);
        convertListener = new callback.ViewClickListener(this, 4);
        openListener = new callback.ViewClickListener(this, 2);
        // Runs last so that the stubs already exist when the first rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 is the only flag executeBindings acts on, so a full refresh attaches
                // all seven stubs again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the listener; any other id returns false.
        if (1 == variableId) {
            setListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.bellelin.arch.utils.NoRepeatClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only flag 0x1 is raised, and executeBindings does not test it, so a new listener
            // changes no views. The attached stubs still pick it up, because they read mListener
            // at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    // Listener Stub Implementations
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 7 come from the constructor's stubs. Any other id matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                // mListener is copied to a local first, so the null test and the call use the same
                // value even if setListener runs in between. With no listener set, the click is
                // dropped.
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            // Case 7, like every case above, passes the clicked view on unchanged; the listener
            // has to tell the buttons apart by that view.
            case 7: {
                // localize variables for thread safety
                // listener
                com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // listener != null
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stubs are attached only on a full refresh. Later passes find 0x1 or nothing and leave
        // the click listeners in place.
        if ((dirtyFlags & 0x2L) != 0) {
            // The buttons get these source ids: copy 3, paste 2, clear 5, open 7, confirm 1,
            // delete 4, share 6. Every handleClick case behaves the same, so the listener sees
            // only which view was clicked.
            this.copyButton.setOnClickListener(this.saveListener);
            this.pasteButton.setOnClickListener(this.openListener);
            this.clearButton.setOnClickListener(this.clearListener);
            this.openButton.setOnClickListener(this.shareListener);
            this.confirmButton.setOnClickListener(this.pasteListener);
            this.deleteButton.setOnClickListener(this.convertListener);
            this.shareButton.setOnClickListener(this.copyListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
