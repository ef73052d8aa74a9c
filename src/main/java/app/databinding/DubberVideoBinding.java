/*
 * Holds the avatar, cover and two text views of a video item, together with the video bean. A
 * subclass fills the views through setVideo().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DubberVideoBean;

public abstract class DubberVideoBinding extends ViewDataBinding{
    public final RoundedImageView avatarImage;
    public final RoundedImageView coverImage;
    public DubberVideoBean mVideo;
    public final TextView nameText;
    public final TextView titleText;
    
    public DubberVideoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final RoundedImageView avatarImage
        , final RoundedImageView coverImage
        , final TextView nameText
        , final TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.titleText = titleText;
    }

    /**
     * This setter has no matching getter, so mVideo can be reached only as the public field.
     */
    public abstract void setVideo(DubberVideoBean Video);
}
