/*
 * Binds one MoreVideoBean to a list item. setMoreVideo stores the bean in mMoreVideo, sets dirty
 * bit 0x1 and requests a rebind; executeBindings later reads the title and poster and applies them
 * to the title text view and poster image. invalidateAll sets bit 0x2 instead, and either bit
 * triggers the same refresh. Dirty bits are read and cleared under synchronized(this).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bellelin.flash.R;

 public   class  MoreVideoItemBinding extends app.databinding.AbstractMoreVideoBinding {
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MoreVideoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed: all three slots (root, poster and title) are found through the
        // binding tags on those views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private MoreVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags used for mapping now that the views have been located.
        this.posterView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public void setMoreVideo(@Nullable com.bellelin.arch.model.bean.MoreVideoBean moreVideo) {
        this.mMoreVideo = moreVideo;
        synchronized(this) {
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
        com.bellelin.arch.model.bean.MoreVideoBean moreVideo = this.mMoreVideo;
        java.lang.String moreVideoTitle = null;
        java.lang.String moreVideoPoster = null;

        // Mask 0x3 is 0x1 | 0x2, so either a new bean or a full invalidation refreshes the views.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null bean leaves the title and poster null. Both are still applied, so the
                // title text is cleared and the image call receives null.
                if (moreVideo != null) {
                    // read moreVideo.title
                    moreVideoTitle = moreVideo.getTitle();
                    // read moreVideo.poster
                    moreVideoPoster = moreVideo.getPoster();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The drawable passed with the poster value is resolved from the poster view's context
            // on each refresh.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.posterView, moreVideoPoster, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.posterView.getContext(), R.drawable.icon_square_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, moreVideoTitle);
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreVideo
        flag 1 (0x2L): null
    flag mapping end*/
}
