/*
 * Holds a cover image, a video player view, a picture RecyclerView, a LinearLayoutCompat and eight
 * AppCompatTextViews, together with a click listener and an int position. Subclasses implement the
 * two setters, and the two getters return whatever the matching fields hold.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class DubbingVideoBinding extends ViewDataBinding{
    /**
     * mPosition starts at 0 and getPosition() returns it unchanged, so a setPosition()
     * implementation has to write this field for the getter to report the new value.
     */
    public int mPosition;
    public NoRepeatClickListener mClickListener;
    public final RoundedImageView coverImage;
    public final LinearLayoutCompat lookCourseLayout;
    public final RecyclerView picList;
    public final AppCompatTextView selectAllText;
    public final AppCompatTextView emptyText;
    public final AppCompatTextView saveHintText;
    public final AppCompatTextView copywritingText;
    public final AppCompatTextView saveVideoText;
    public final AppCompatTextView saveMaterialText;
    public final AppCompatTextView noWatermarkLinkText;
    public final AppCompatTextView videoTitleText;
    public final StandardGSYVideoPlayer videoPlayer;
    
    /**
     * All twelve view arguments are kept, each in the field of the same name.
     */
    public DubbingVideoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final RoundedImageView coverImage
        , final LinearLayoutCompat lookCourseLayout
        , final RecyclerView picList
        , final AppCompatTextView selectAllText
        , final AppCompatTextView emptyText
        , final AppCompatTextView saveHintText
        , final AppCompatTextView copywritingText
        , final AppCompatTextView saveVideoText
        , final AppCompatTextView saveMaterialText
        , final AppCompatTextView noWatermarkLinkText
        , final AppCompatTextView videoTitleText
        , final StandardGSYVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.lookCourseLayout = lookCourseLayout;
        this.picList = picList;
        this.selectAllText = selectAllText;
        this.emptyText = emptyText;
        this.saveHintText = saveHintText;
        this.copywritingText = copywritingText;
        this.saveVideoText = saveVideoText;
        this.saveMaterialText = saveMaterialText;
        this.noWatermarkLinkText = noWatermarkLinkText;
        this.videoTitleText = videoTitleText;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setClickListener(NoRepeatClickListener ClickListener);

    /**
     * Returns null until an implementation of setClickListener() stores a listener in
     * mClickListener.
     */
    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }

    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }
}
