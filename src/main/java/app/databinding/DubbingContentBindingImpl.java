/*
 * Binds a dubbing content layout. A content bean fills a scrolling text, an avatar image, an
 * emotion label and a title, and four clickable views forward taps to one shared click listener.
 * An included title bar is held as a child binding, and its invalidation, pending state, lifecycle
 * owner and binding pass follow this one. Setters raise bits in mDirtyFlags under the lock and
 * request a rebind. executeBindings() snapshots and clears the bits, recomputes only the parts
 * whose bits are set, then runs the title bar's pass. Taps go through ViewClickListener into
 * handleClick(), which looks up the listener at click time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ViewClickListener;
import com.bellelin.flash.R;

public class DubbingContentBindingImpl extends DubbingContentBinding implements ViewClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include table is sized to all 18 slots. It records that the root (slot 0) contains
        // one include_flash_title layout, whose binding goes into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
            0,
            new String[] {"include_flash_title"},
            new int[] {9},
            new int[] {com.bellelin.flash.R.layout.include_flash_title});
        // Slots 10 to 17 hold views looked up by id alone, and none of them is bound to an
        // expression or listener here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bellelin.flash.R.id.top_view, 10);
        sViewsWithIds.put(com.bellelin.flash.R.id.cl_dubbing_content, 11);
        sViewsWithIds.put(com.bellelin.flash.R.id.cl_dubbing, 12);
        sViewsWithIds.put(com.bellelin.flash.R.id.tv_dubbing_title, 13);
        sViewsWithIds.put(com.bellelin.flash.R.id.sb_audio, 14);
        sViewsWithIds.put(com.bellelin.flash.R.id.tv_audio_duration, 15);
        sViewsWithIds.put(com.bellelin.flash.R.id.ll_dubbing_down, 16);
        sViewsWithIds.put(com.bellelin.flash.R.id.rv_download, 17);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback15;
    /**
     * Each listener carries a source id that handleClick() switches on: mCallback12 is id 1 on
     * tvTotalProgress2, mCallback13 is id 2 on ivAudioController, mCallback14 is id 3 on
     * tvAudition and mCallback15 is id 4 on tvAgainEdit.
     */
    public final android.view.View.OnClickListener mCallback13;
    public final android.view.View.OnClickListener mCallback14;
    public final android.view.View.OnClickListener mCallback12;

    public DubbingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The eighteen slots cover the root, the eight bound views, the included title bar and the
        // eight id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private DubbingContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included title bar. The views are
        // passed in the parent's parameter order, so the slot numbers jump around.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (com.bellelin.flash.ScrollTextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.SeekBar) bindings[14]
            , (app.databinding.TitleBarBinding) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Tags are cleared only on the eight views that receive text, images or listeners.
        this.scrollText.setTag(null);
        this.ivAudioController.setTag(null);
        this.ivDubberAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // the included title bar reports its changes to this binding
        ViewDataBinding titleBar = this.titleBar;
        if (titleBar != null) {
            // Hooking the child binding to this parent means a change in the title bar can mark
            // this binding dirty through onFieldChange() with local field 0.
            setContainedBinding(titleBar);
        }
        this.tvTotalProgress2.setTag(null);
        this.tvAudition.setTag(null);
        this.tvAgainEdit.setTag(null);
        this.tvEmotion.setTag(null);
        this.tvContentTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback15 = new ViewClickListener(this, 4);
        mCallback13 = new ViewClickListener(this, 2);
        mCallback14 = new ViewClickListener(this, 3);
        mCallback12 = new ViewClickListener(this, 1);
        // The callbacks exist before invalidateAll() is called, so the pass it schedules can
        // attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means a full rebind. It forces the one-time listener wiring in executeBindings(). The
                // title bar is invalidated too, so the whole tree redraws.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener clickListener) {
        // Bit 0x4 feeds no view update in executeBindings(). handleClick() reads mClickListener at
        // click time, so a new listener applies from the next tap.
        this.mClickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setContent(com.bellelin.arch.model.bean.DubbingContentBean Content) {
        // Bit 0x2 falls inside the 0xa mask, so the next pass rereads every content field.
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included title bar is given the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 from local field 0, the title bar, marks 0x1 and returns true. Every
        // other id is reported as not handled.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentDubbingContent = null;
        boolean contentMatchEmpty = false;
        java.lang.String contentEmotionStr = null;
        java.lang.String contentEmotionStrF = null;
        java.lang.String contentDubbingAvatar = null;
        java.lang.String contentDubbingName = null;
        java.lang.String contentMatch = null;
        java.lang.String stringBuilder = null;
        com.bellelin.arch.model.bean.DubbingContentBean content = this.mContent;

        // 0xa combines content (0x2) and full rebind (0x8), so the title bar bit 0x1 alone skips
        // this block.
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null bean every string stays null and contentMatchEmpty stays false.
                if (content != null) {
                    // read content.dubbingContent
                    contentDubbingContent = content.getDubbingContent();
                    // read content.dubbingAvatar
                    contentDubbingAvatar = content.getDubbingAvatar();
                    // read content.emotionStr
                    contentEmotionStr = content.getEmotionStr();
                    // read content.dubbingName
                    contentDubbingName = content.getDubbingName();
                }


                if (contentEmotionStr != null) {
                    // read content.emotionStr.isEmpty()
                    contentMatchEmpty = contentEmotionStr.isEmpty();
                }
            // Bits 0x10 and 0x20 are set on the local copy only, and they pick which emotion text
            // to build. Example: an emotionStr of "calm" sets 0x10 and yields "（calm）" in
            // full-width parentheses, while an empty emotionStr sets 0x20 and yields an empty
            // label.
            if((dirtyFlags & 0xaL) != 0) {
                if(contentMatchEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // read ("（") + (content.emotionStr)
            contentEmotionStrF = "\uff08" + contentEmotionStr;
            // read (("（") + (content.emotionStr)) + ("）")
            stringBuilder = contentEmotionStrF + "\uff09";
        }
        // Views change only on a content change or a full rebind, so setting the click listener
        // alone leaves the text and avatar untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            if(contentMatchEmpty) {
                contentMatch = "";
            }
            else {
                contentMatch = stringBuilder;
            }

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scrollText, contentDubbingContent);
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.ivDubberAvatar, contentDubbingAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivDubberAvatar.getContext(), com.bellelin.flash.R.drawable.icon_dubber_avatar_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmotion, contentMatch);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContentTitle, contentDubbingName);
        }
        // The four listeners are fixed for the binding's whole life, so they are attached only on
        // a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivAudioController.setOnClickListener(mCallback13);
            this.tvTotalProgress2.setOnClickListener(mCallback12);
            this.tvAudition.setOnClickListener(mCallback14);
            this.tvAgainEdit.setOnClickListener(mCallback15);
        }
        // The title bar runs its own pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(this.titleBar);
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.mClickListener;

        // Each case matches one callback's source id. All four cases forward the tapped view to
        // the same listener and do nothing while no listener is set.
        switch(sourceId) {
            case 1: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): content
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
        flag 4 (0x10L): content.emotionStr.isEmpty() ? "" : ("（") + (content.emotionStr) + ("）")
        flag 5 (0x20L): content.emotionStr.isEmpty() ? "" : ("（") + (content.emotionStr) + ("）")
    flag mapping end*/
}
