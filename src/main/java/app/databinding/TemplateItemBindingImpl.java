/*
 * Binds a template bean to a list item. The nested dubber's avatar loads into a rounded image, and
 * three TextViews show the template's text, the dubber's nickname and the template's title.
 * setTemplate() raises bit 0x1 and invalidateAll() raises 0x2. executeBindings() clears the flags
 * under the lock and, when either bit is set, reads template and then template.dubber, turning a
 * null at either level into null values.
 */
package app.databinding;

import android.view.View;

import com.bellelin.flash.R;

public class TemplateItemBindingImpl extends TemplateItemBinding{
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views take slots 5 and 6, and unlike slots 0 to 4 their tags are not cleared.
        sViewsWithIds.put(R.id.tv_item_use, 5);
        sViewsWithIds.put(R.id.iv_item_player, 6);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TemplateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are seven slots: slot 0 is the root, slots 1 to 4 are the bound views, and slots 5
        // and 6 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private TemplateItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so slot 6 is passed second and slot 5
        // last.
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.coverImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.scale.setTag(null);
        this.timeLong.setTag(null);
        this.likeCounts.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
    public void setTemplate(com.bellelin.arch.model.bean.TemplateBean Template) {
        this.mTemplate = Template;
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
        com.bellelin.arch.model.bean.DubberConciseBean templateDubber = null;
        java.lang.String dubberNickname = null;
        java.lang.String templateTitle = null;
        java.lang.String templateText = null;
        java.lang.String dubberAvatar = null;
        com.bellelin.arch.model.bean.TemplateBean template = this.mTemplate;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null template leaves templateDubber null too, so all four values stay null.
                if (template != null) {
                    // read template.dubber
                    templateDubber = template.getDubber();
                    // read template.text
                    templateText = template.getText();
                    // read template.title
                    templateTitle = template.getTitle();
                }


                // A template without a dubber still shows its text and title; only the nickname
                // and avatar fall back to null.
                if (templateDubber != null) {
                    // read template.dubber.nickname
                    dubberNickname = templateDubber.getNickname();
                    // read template.dubber.avatar
                    dubberAvatar = templateDubber.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar of the template's dubber is loaded into coverImage, with the dubber
            // avatar placeholder.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.coverImage, dubberAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            // The pairings go by field: template.text goes to scale, the dubber nickname to
            // timeLong, and template.title to likeCounts. Example: a template with text "hello",
            // title "A" and dubber nickname "B" shows hello in scale, B in timeLong and A in
            // likeCounts.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scale, templateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeLong, dubberNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCounts, templateTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): template
        flag 1 (0x2L): null
    flag mapping end*/
}
