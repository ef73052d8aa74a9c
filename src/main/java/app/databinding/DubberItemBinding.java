/*
 * Binds one dubber item row: setDubber stores a DubberBean and marks it dirty, and executeBindings
 * copies its avatar, emotions string and name into the avatar image and two text views. All four
 * views are found through layout tags, since no id map is passed to mapBindings. Bit 0x1 means a
 * new dubber and 0x2 a full invalidation; either one reapplies all three values.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DubberBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.flash.R;

public class DubberItemBinding extends DubberItemBindingBase {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DubberItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // With no viewIds, each of the four slots comes from a binding tag in the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DubberItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        // Clears each binding tag once its view is held in a field.
        this.avatarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emotionsText.setTag(null);
        this.nameText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags = -1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setDubber(DubberBean Dubber) {
        this.mDubber = Dubber;
        synchronized(this) {
            // Setting the same bean again still marks it dirty; there is no equality check, so
            // every call causes a rebind.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read after the flags are taken. A setDubber that races with this pass sets 0x1 again and
        // triggers another rebind.
        DubberBean dubber = this.mDubber;
        java.lang.String dubberAvatar = null;
        java.lang.String dubberEmotionsStr = null;
        java.lang.String dubberName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null dubber leaves all three values null, which empties both texts and passes
                // a null avatar string to loadImage.
                if (dubber != null) {
                    // read dubber.avatar
                    dubberAvatar = dubber.getAvatar();
                    // read dubber.emotionsStr
                    dubberEmotionsStr = dubber.getEmotionsStr();
                    // read dubber.name
                    dubberName = dubber.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // icon_anchor_placeholder is resolved on every pass and handed to loadImage along with
            // the avatar string.
            DataBindUtils.loadImage(this.avatarView, dubberAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_anchor_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emotionsText, dubberEmotionsStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, dubberName);
        }
    }
}
