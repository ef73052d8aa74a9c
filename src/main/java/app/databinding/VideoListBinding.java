/*
 * Binds a list item whose layout changes with an int position and sends five view clicks to one
 * NoRepeatClickListener. setPosition and setClickListener store their values and set bits 0x1 and
 * 0x2. executeBindings turns the position into visibility values (0 shown, 8 gone) for the cover,
 * picture list, texts and video player. Clicks are wired only on invalidate-all: five
 * ViewClickListener objects are built with this binding as their ClickHandler and ids 1 to 5, and
 * handleClick forwards to whatever listener is bound at the moment of the click.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import callback.ViewClickListener;

public class VideoListBinding extends DubbingVideoBinding
        implements ViewClickListener.ClickHandler {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tv_empty_content is found by id, at slot 12; slot 0 is the root and slots 1 to 11
        // are the views given tags and visibility below.
        sViewsWithIds.put(com.bellelin.flash.R.id.tv_empty_content, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener clickListener5;
    public final android.view.View.OnClickListener clickListener3;
    public final android.view.View.OnClickListener clickListener1;
    public final android.view.View.OnClickListener clickListener4;
    public final android.view.View.OnClickListener clickListener2;

    public VideoListBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, matching the highest index 12 used in the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private VideoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer) bindings[4]
                );
        this.coverImage.setTag(null);
        this.lookCourseLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picList.setTag(null);
        this.selectAllText.setTag(null);
        this.saveHintText.setTag(null);
        this.copywritingText.setTag(null);
        this.saveVideoText.setTag(null);
        this.saveMaterialText.setTag(null);
        this.noWatermarkLinkText.setTag(null);
        this.videoTitleText.setTag(null);
        this.videoPlayer.setTag(null);
        // The views are tagged and the root set before the listeners are built.
        setRootTag(root);
        // listeners
        clickListener5 = new ViewClickListener(this, 5);
        clickListener3 = new ViewClickListener(this, 3);
        clickListener1 = new ViewClickListener(this, 1);
        clickListener4 = new ViewClickListener(this, 4);
        clickListener2 = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is invalidate-all. It is part of the 0x5 mask for visibility and is the only
            // bit that attaches click listeners.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }

    @Override
    public void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener ClickListener) {
        // Bit 0x2 matches neither mask below, so nothing is rewritten. No reattachment is needed,
        // because handleClick reads mClickListener at click time and a newly set listener takes
        // effect at once.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Bit 0x1 matches the 0x5 mask, so any new position recomputes every visibility.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // The dirty word is taken and cleared in one locked step and the pass works only from the
        // local copy, so a setter called mid-pass leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.mPosition;
        boolean positionEq2 = false;
        boolean positionEq0 = false;
        boolean positionEq3 = false;
        boolean positionEq1 = false;
        int visibleIfPosition0 = 0;
        int visibleIfPosition1 = 0;
        int visibleIfPosition2 = 0;
        int goneIfPosition2 = 0;
        int visibleIfPosition3 = 0;
        int goneIfPosition3 = 0;

        // Position is a plain int. A value outside 0 to 3 hides every view tied to a position
        // except saveHintText and saveMaterialText, which stay shown.
        if ((dirtyFlags & 0x5L) != 0) {

                // read position == 2
                positionEq2 = (position) == (2);
            // Branch bits go only into the local copy and are not stored back.
            if((dirtyFlags & 0x5L) != 0) {
                if(positionEq2) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
                // read position == 0
                positionEq0 = (position) == (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(positionEq0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                // read position == 3
                positionEq3 = (position) == (3);
            if((dirtyFlags & 0x5L) != 0) {
                if(positionEq3) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read position == 1
                positionEq1 = (position) == (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(positionEq1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // position == 2 ? 8 : 0
            goneIfPosition2 = ((positionEq2) ? (8) : (0));
            // position == 2 ? 0 : 8
            visibleIfPosition2 = ((positionEq2) ? (0) : (8));
            // position == 0 ? 0 : 8
            visibleIfPosition0 = ((positionEq0) ? (0) : (8));
            // position == 3 ? 8 : 0
            goneIfPosition3 = ((positionEq3) ? (8) : (0));
            // position == 3 ? 0 : 8
            visibleIfPosition3 = ((positionEq3) ? (0) : (8));
            // position == 1 ? 0 : 8
            visibleIfPosition1 = ((positionEq1) ? (0) : (8));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: with position 2, saveVideoText, noWatermarkLinkText, videoTitleText and
            // videoPlayer show, while saveMaterialText is hidden. saveHintText shows and
            // copywritingText is hidden.
            this.coverImage.setVisibility(visibleIfPosition0);
            // Example: position 1 shows picList and selectAllText together; positions 1 to 3 all
            // hide the cover, because only 0 shows it.
            this.picList.setVisibility(visibleIfPosition1);
            this.selectAllText.setVisibility(visibleIfPosition1);
            // saveHintText and copywritingText swap on position 3, and saveVideoText and
            // saveMaterialText swap on position 2, so exactly one of each pair is shown.
            this.saveHintText.setVisibility(goneIfPosition3);
            this.copywritingText.setVisibility(visibleIfPosition3);
            this.saveVideoText.setVisibility(visibleIfPosition2);
            this.saveMaterialText.setVisibility(goneIfPosition2);
            this.noWatermarkLinkText.setVisibility(visibleIfPosition2);
            this.videoTitleText.setVisibility(visibleIfPosition2);
            this.videoPlayer.setVisibility(visibleIfPosition2);
        }
        // Only invalidate-all attaches the listeners, first through the constructor's
        // invalidateAll; setPosition and setClickListener never re-run this block.
        if ((dirtyFlags & 0x4L) != 0) {

            // lookCourseLayout carries id 1, selectAllText 2, saveMaterialText 3, saveVideoText 4
            // and noWatermarkLinkText 5.
            this.lookCourseLayout.setOnClickListener(this.clickListener1);
            this.selectAllText.setOnClickListener(this.clickListener2);
            this.saveVideoText.setOnClickListener(this.clickListener4);
            this.saveMaterialText.setOnClickListener(this.clickListener3);
            this.noWatermarkLinkText.setOnClickListener(this.clickListener5);
        }
    }
    // every callback forwards the click to the bound listener, if any
    @Override
    public final void handleClick(int callbackId, android.view.View view) {
        // Every case does the same thing, so the listener tells the source apart by the view it
        // receives, not by the id. An id outside 1 to 5 does nothing.
        switch(callbackId) {
            case 5: {
                // The field is read into a local once, so the null check and the call see the same
                // listener; while none is bound the click is dropped.
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 3: {
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 1: {
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 4: {
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
            case 2: {
                com.bellelin.arch.utils.NoRepeatClickListener clickListener = this.mClickListener;
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag: 0x1 position, 0x2 clickListener, 0x4 invalidate all;
    // the higher bits record which branches of the position comparisons are evaluated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
