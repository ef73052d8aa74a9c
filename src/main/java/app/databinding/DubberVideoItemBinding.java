/*
 * Binds a DubberVideoBean to a video list item. The poster and title come from the video, and the
 * avatar and nickname come from the dubber nested inside it. setVideo stores the bean, sets bit
 * 0x1 and asks for a rebind; executeBindings then takes and clears the dirty word under the lock
 * and writes all four views when the video bit or invalidate-all is set.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.flash.R;

public class DubberVideoItemBinding extends DubberVideoBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    public DubberVideoItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots and no id map: 0 is the root, and 1 to 4 are the two images and two texts
        // cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DubberVideoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                );
        this.avatarImage.setTag(null);
        this.coverImage.setTag(null);
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.nameText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Leaves bit 0x2 set, so the first pass runs and hands null values and placeholders to the
        // views.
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
            // Only invalidate-all (0x2), which the 0x3 mask below also matches.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the only way to dirty this binding is through
        // setVideo or invalidateAll.
        return false ;
    }

    @Override
    public void setVideo(com.bellelin.arch.model.bean.DubberVideoBean Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoDubberCoverAvatar = null;
        java.lang.String videoPoster = null;
        java.lang.String videoDubberNickname = null;
        java.lang.String videoTitle = null;
        com.bellelin.arch.model.bean.DubberVideoBean video = this.mVideo;
        com.bellelin.arch.model.bean.DubberConciseBean videoDubber = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null video leaves the poster, the title and the nested dubber all null.
                if (video != null) {
                    // read video.dubber
                    videoDubber = video.getDubber();
                    // read video.poster
                    videoPoster = video.getPoster();
                    // read video.title
                    videoTitle = video.getTitle();
                }

                // The dubber is reached only through the video, so a missing video or a missing
                // dubber leaves both the avatar and the nickname null. Example: a video with a
                // poster and title but no dubber still shows its poster and title, while the
                // avatar and name get null.
                if (videoDubber != null) {
                    // read video.dubber.avatar
                    videoDubberCoverAvatar = videoDubber.getAvatar();
                    // read video.dubber.nickname
                    videoDubberNickname = videoDubber.getNickname();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each image gets its own placeholder: the dubber avatar placeholder for the avatar, a
            // square one for the cover. The URL is passed on whether or not it is null.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.avatarImage, videoDubberCoverAvatar, AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.coverImage, videoPoster, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_square_placeholder));
            TextViewBindingAdapter.setText(this.nameText, videoDubberNickname);
            TextViewBindingAdapter.setText(this.titleText, videoTitle);
        }
    }
    // dirty flag: 0x1 video, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
