/*
 * Binds one BgmBean to a list item. setBgm stores the bean, sets a dirty bit and requests a
 * rebind; the next pass runs executeBindings, which reads the cover, title and duration and
 * applies them to the cover image and two text views. The dirtyFlags bit set is guarded by
 * synchronized(this): setters and invalidateAll set bits, and executeBindings takes and clears
 * them in one step.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.flash.R;

 public   class  BgmItemBindingImpl extends app.databinding.BgmItemBinding {
    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 4 to 6 are found by view id; slot 0 is the root, and slots 1 to 3 are the views
        // found through their binding tags, so seven slots are mapped.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.bellelin.flash.R.id.tv_item_player, 4);
        viewsWithIds.put(com.bellelin.flash.R.id.iv_item_collect, 5);
        viewsWithIds.put(com.bellelin.flash.R.id.tv_item_operation, 6);
    }

    public BgmItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewsWithIds));
    }

    private BgmItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.root.setTag(null);
        this.cover.setTag(null);
        this.tvDuration.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        root.setTag(R.id.dataBinding, this);
        // Runs after the field initializer, so the all-ones starting value of dirtyFlags is
        // replaced by the full-refresh bit 0x2 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setBgm(@Nullable com.bellelin.arch.model.bean.BgmBean bgm) {
        this.mBgm = bgm;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed. It is OR-ed in so that a pending full refresh is
            // kept.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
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
        com.bellelin.arch.model.bean.BgmBean bgm = this.mBgm;
        int bgmDuration = 0;
        java.lang.String bgmTitle = null;
        java.lang.String durationText = null;
        java.lang.String bgmCover = null;

        // Mask 0x3 covers both the bean bit and the full-refresh bit, so either setBgm or
        // invalidateAll recomputes the values. For example, flags 0x2 after construction give 0x2
        // & 0x3 = 0x2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean the strings stay null and the duration stays 0, so the duration
                // text becomes 0 followed by the fixed suffix.
                if (bgm != null) {
                    // read bgm.cover
                    bgmCover = bgm.getCover();
                    // read bgm.title
                    bgmTitle = bgm.getTitle();
                    // read bgm.duration
                    bgmDuration = bgm.getDuration();
                }


                // read (bgm.duration) + ("秒")
                durationText = (bgmDuration) + ("\u79d2");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable passed with the cover value is resolved from the cover view's context
            // on every refresh.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.cover, bgmCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cover.getContext(), R.drawable.icon_nav_mine_sel));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, durationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bgmTitle);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bgm
        flag 1 (0x2L): null
    flag mapping end*/
}
