package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DubberVideoBean;

/**
 * Base type for a dubber's video item: a cover, an avatar and two texts bound from mVideo.
 */
public abstract class DubberVideoBinding extends ViewDataBinding{
    public final RoundedImageView coverImage;
    public final RoundedImageView avatarImage;
    public DubberVideoBean mVideo;
    public final TextView titleText;
    public final TextView nameText;
    
    public DubberVideoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final RoundedImageView coverImage
        , final RoundedImageView avatarImage
        , final TextView titleText
        , final TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.nameText = nameText;
    }

    /**
     * Subclasses apply the video to the four views above.
     */
    public abstract void setVideo(DubberVideoBean Video);
}
