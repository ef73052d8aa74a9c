/*
 * Binds a picture bean to a list item. The picture URL loads into a rounded image, and the bean's
 * select flag chooses between a checked and an unchecked icon. setPic() stores the bean and raises
 * bit 0x1, and invalidateAll() raises 0x2. executeBindings() takes and clears both bits under the
 * lock and, if either is set, reads the bean and updates both images.
 */
package app.databinding;

import android.view.View;

import com.bellelin.flash.R;

public class PicItemBindingImpl extends PicItemBinding{
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: slot 0 is the root ConstraintLayout, slot 1 is the rounded image
        // and slot 2 is the icon image. The parent takes slot 2 first.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private PicItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            );
        this.imageView.setTag(null);
        this.roundImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets 0x2, which lies inside the 0x3 mask that executeBindings() checks.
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
    public void setPic(com.bellelin.arch.model.bean.PicBean Pic) {
        // Setting the same bean again still raises 0x1 and redraws both images.
        this.mPic = Pic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean picSelect = false;
        java.lang.String picPicUrl = null;
        android.graphics.drawable.Drawable imageViewAndroidXAppCompatResourcesGetDrawablePicSelectIcon = null;
        com.bellelin.arch.model.bean.PicBean pic = this.mPic;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null pic leaves picSelect false and picPicUrl null, so the unchecked icon is
                // shown and loadImage gets a null URL with the square placeholder.
                if (pic != null) {
                    // read pic.select
                    picSelect = pic.getSelect();
                    // read pic.picUrl
                    picPicUrl = pic.getPicUrl();
                }
            // The 0x8 and 0x4 bits only record, on the local copy, which icon was picked. Example:
            // a pic.select of true sets 0x8 and loads icon_pic_check_sel, while false sets 0x4 and
            // loads icon_pic_check_def.
            if((dirtyFlags & 0x3L) != 0) {
                if(picSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read pic.select ? @drawable/icon_pic_check_sel : @drawable/icon_pic_check_def
                imageViewAndroidXAppCompatResourcesGetDrawablePicSelectIcon = picSelect ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.icon_pic_check_sel) : androidx.appcompat.content.res.AppCompatResources.getDrawable(this.imageView.getContext(), R.drawable.icon_pic_check_def);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both images are refreshed together. onFieldChange() ignores every field, so a bean
            // whose fields change in place is shown again only after setPic() or invalidateAll().
            this.imageView.setImageDrawable(imageViewAndroidXAppCompatResourcesGetDrawablePicSelectIcon);
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.roundImage, picPicUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.roundImage.getContext(), R.drawable.icon_square_placeholder));
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pic
        flag 1 (0x2L): null
        flag 2 (0x4L): @drawable/icon_pic_check_def
        flag 3 (0x8L): @drawable/icon_pic_check_sel
    flag mapping end*/
}
