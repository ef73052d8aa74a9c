/*
 * Binds a search screen made of an included title bar, an edit text, a RecyclerView and several
 * text views. Clicks on the action and hint views go through ViewClickListener wrappers into
 * handleClick, which reads mClickListener at click time, so replacing the listener needs no
 * re-attachment. Dirty bits track the title bar (0x1), the listener (0x2) and full invalidation
 * (0x4). The title binding is invalidated, checked for pending work, given the lifecycle owner and
 * rebound along with this one.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.flash.R;

import callback.ViewClickListener;

 public   class  SearchBindingImpl extends app.databinding.SearchBinding implements ViewClickListener.ClickHandler{
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Eight slots: the root in slot 0 contains include_flash_title, whose binding fills slot
        // 3.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(
                0
                , new java.lang.String[]{"include_flash_title"}
                , new int[]{3}
                , new int[]{R.layout.include_flash_title});
        // Slots 4 to 7 come from id lookup; slots 1 and 2 are found through binding tags.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.bellelin.flash.R.id.top_view, 4);
        viewsWithIds.put(com.bellelin.flash.R.id.et_material_link, 5);
        viewsWithIds.put(com.bellelin.flash.R.id.rv_more_video, 6);
        viewsWithIds.put(com.bellelin.flash.R.id.tv_material_tips, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // listeners
    public final View.OnClickListener firstClickListener;
    public final View.OnClickListener secondClickListener;

    public SearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included title bar.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (app.databinding.TitleBarBinding) bindings[3]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes the title binding a child of this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.titleBar);
        this.tvAction.setTag(null);
        this.tvHint.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The source ids 1 and 2 let handleClick tell apart the action view's wrapper and the hint
        // view's wrapper, as attached in executeBindings.
        this.firstClickListener = new ViewClickListener(this, 1);
        this.secondClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    // Both click targets forward to the bound click listener
    @Override
    public final void handleClick(int sourceId, View view) {
        // The field is copied into a local, so the null check and the call use the same listener.
        // A null listener drops the click.
        if (sourceId == 1) {
            NoRepeatClickListener clickListener = this.mClickListener;
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        } else if (sourceId == 2) {
            NoRepeatClickListener clickListener = this.mClickListener;
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is the one executeBindings checks before attaching the click wrappers.
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((app.databinding.TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(app.databinding.TitleBarBinding titleBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickListener(@Nullable com.bellelin.arch.utils.NoRepeatClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of the listener property's id. Bit 0x2 causes no re-attachment,
        // because the wrappers read the field on each click.
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only a full invalidation attaches the wrappers. For example, setClickListener alone
        // leaves the flags at 0x2, and 0x2 & 0x4 = 0, so the views keep their existing wrappers.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tvAction.setOnClickListener(firstClickListener);
            this.tvHint.setOnClickListener(secondClickListener);
        }
        // The title binding is asked to run its pending bindings on every pass, whatever flags
        // were read above.
        executeBindingsOn(titleBar);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
