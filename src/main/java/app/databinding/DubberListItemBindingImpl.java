/*
 * Fills a list row from a DubberBean: name, intro text, avatar image and a rate badge drawn at the
 * end of the name. setDubber stores the bean, marks dirty bit 0x1 and requests a rebind, and
 * invalidateAll marks bit 0x2. executeBindings takes and clears the bits under the lock, reads the
 * bean once and pushes all four values to the views. The audio image and the use button are found
 * by id, but this binding pass does not update them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellelin.flash.R;

public class DubberListItemBindingImpl extends DubberListItemBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_audio, 4);
        // Slots 4 and 5 are filled by id lookup; slots 1 to 3 (avatar, name, intro) are located
        // through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_item_use, 5);
    }
    public long mDirtyFlags = -1L;

    public DubberListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DubberListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find the bound views, before the root is tagged
        // with this binding.
        this.root.setTag(null);
        this.avatar.setTag(null);
        this.intro.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 is the only variable; any other id returns false and the value is ignored.
        if (2 == variableId) {
            setDubber((com.bellelin.arch.model.bean.DubberBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDubber(@Nullable com.bellelin.arch.model.bean.DubberBean Dubber) {
        this.mDubber = Dubber;
        synchronized(this) {
            // Bit 0x1 means the bean changed; it is ORed in so that a pending invalidate bit 0x2
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock, so a setDubber that arrives during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bellelin.arch.model.bean.DubberBean dubber = mDubber;
        java.lang.String dubberIntro = null;
        android.graphics.drawable.Drawable dubberRateDrawable = null;
        android.graphics.drawable.Drawable nameDrawable = null;
        java.lang.String dubberAvatar = null;
        java.lang.String dubberName = null;
        int dubberRate = 0;
        boolean dubberRateInt1 = false;
        boolean dubberRateInt0 = false;

        // Mask 0x3 matches the bean bit or the invalidate bit. With a null bean every read is
        // skipped, the rate stays 0, and the row gets null texts and no badge.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dubber != null) {
                // read dubber.getName
                dubberName = dubber.getName();
                // read dubber.getIntro
                dubberIntro = dubber.getIntro();
                // read dubber.getAvatar
                dubberAvatar = dubber.getAvatar();
                // read dubber.getRate
                dubberRate = dubber.getRate();
            }
            // read dubber.getRate == 0
            dubberRateInt0 = (dubberRate) == (0);
            // Bits 0x8 and 0x4 record whether the rate was 0, so the next block runs the rate-1
            // test only for non-zero rates.
            if((dirtyFlags & 0x3L) != 0) {
                if(dubberRateInt0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
                // read dubber.getRate == 1
                dubberRateInt1 = (dubberRate) == (1);
            // Example: rate 1 gives the level-a icon, and rate 2 or any other non-zero value gives
            // the super icon; the drawable is loaded from the name view's context.
            if((dirtyFlags & 0x4L) != 0) {
                if(dubberRateInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read dubber.getRate == 1 ? @drawable/icon_level_a_dubber : @drawable/icon_super_dubber
                dubberRateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(name.getContext(), (dubberRateInt1) ? (R.drawable.icon_level_a_dubber) : (R.drawable.icon_super_dubber));
        }

        // Rate 0 never reaches the block above, so its badge is null and the name shows no end
        // drawable.
        if ((dirtyFlags & 0x3L) != 0) {
                // read dubber.getRate == 0 ? null : rate drawable
                nameDrawable = ((dubberRateInt0) ? (null) : (dubberRateDrawable));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is passed along with the avatar URL, which is null when the
            // bean is null.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.avatar, dubberAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatar.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.intro, dubberIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.name, nameDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dubberName);
        }
    }
}
