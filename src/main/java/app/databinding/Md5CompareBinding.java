/*
 * Binds an MD5 comparison screen with a video view, old and new MD5 rows, an included title bar
 * and three clickable views. A single NoRepeatClickListener, set through setListener, serves both
 * the title bar and the add-video, save-video and help views. On a full rebind, executeBindings
 * attaches three click callbacks, each tagged with an id that handleClick dispatches on, and it
 * passes the listener into the title binding when it changes. invalidateAll, hasPendingBindings
 * and executeBindings also act on the title binding, so its pending work counts here and runs in
 * the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bellelin.flash.R;
import com.bellelin.flash.SampleCoverVideo;

import androidx.databinding.DataBindingComponent;

public class Md5CompareBinding extends Md5CompareBaseBinding implements callback.ViewClickListener.ClickHandler {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
    // The size 13 matches the slot count given to mapBindings. The title layout is included under
    // the root (index 0) and lands in slot 4, which the constructor casts to TitleBarBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(
        0
      , new String[] {"include_flash_title"}
      , new int[] {4}
      , new int[] {R.layout.include_flash_title});
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 12 come from ids. Slots 1 to 3 (the add-video area, the save text and the help
    // text) are not listed; mapBindings fills them without an id, and the constructor then clears
    // their tags.
    sViewsWithIds.put(R.id.top_view, 5);
    sViewsWithIds.put(R.id.gsy_video, 6);
    sViewsWithIds.put(R.id.ll_old_md5, 7);
    sViewsWithIds.put(R.id.tv_old_md5_key, 8);
    sViewsWithIds.put(R.id.tv_old_md5, 9);
    sViewsWithIds.put(R.id.ll_new_md5, 10);
    sViewsWithIds.put(R.id.tv_new_md5_key, 11);
    sViewsWithIds.put(R.id.tv_new_md5, 12);
  }
  // views
  public final ConstraintLayout root;
  // listeners
  public final android.view.View.OnClickListener mCallback2;
  public final android.view.View.OnClickListener mCallback3;
  public final android.view.View.OnClickListener mCallback1;

  public Md5CompareBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private Md5CompareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: slot 0 watches the included title binding, handled in onFieldChange.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[1]
        , (SampleCoverVideo) bindings[6]
        , (LinearLayoutCompat) bindings[10]
        , (LinearLayoutCompat) bindings[7]
        , (TitleBarBinding) bindings[4]
        , (View) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[3]
        );
    this.clAddVideo.setTag(null);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setContainedBinding(this.includeTitle);
    this.tvSaveVideo.setTag(null);
    this.tvMd5Help.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new callback.ViewClickListener(this, 2);
    mCallback3 = new callback.ViewClickListener(this, 3);
    mCallback1 = new callback.ViewClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included title binding gets the same owner, so both follow one lifecycle.
    this.includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 is the full rebind; it alone triggers attaching the three click callbacks in executeBindings.
        mDirtyFlags = 0x4L;
    }
    // Invalidating the include too means a full rebind refreshes the title bar as well.
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeIncludeTitle((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(TitleBarBinding includeTitle, int fieldId) {
    switch (fieldId) {
        case 0 :
            synchronized(this) {
                    // Bit 0 records that the include changed; executeBindings does not test it, though it still
                    // makes hasPendingBindings return true.
                    mDirtyFlags |= 0x1L;
            }
            return true;
    }
    return false;
  }

  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

          listener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

          listener.onClick(callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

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
    // field/local variables
    com.bellelin.arch.utils.NoRepeatClickListener listener = mListener;

    // The callbacks are final and never change, so they are attached only on a full rebind. A
    // setListener alone (0x2) fails this test.
    if ((dirtyFlags & 0x4L) != 0) {
        this.clAddVideo.setOnClickListener(mCallback1);
        this.tvSaveVideo.setOnClickListener(mCallback2);
        this.tvMd5Help.setOnClickListener(mCallback3);
    }
    // Mask 0x6 covers a listener change and a full rebind. After setListener the flags are 0x2,
    // and 0x2 & 0x6 is nonzero, so the title gets the new listener. A title-only change (0x1)
    // skips this step.
    if ((dirtyFlags & 0x6L) != 0) {
        this.includeTitle.setClickListener(listener);
    }
    // Runs the include's own pending bindings within this pass, after its listener has been
    // updated.
    executeBindingsOn(includeTitle);
  }
  // bit 0: title include changed, bit 1: listener changed, bit 2: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setListener(com.bellelin.arch.utils.NoRepeatClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

}
