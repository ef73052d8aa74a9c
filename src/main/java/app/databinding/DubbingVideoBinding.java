package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Base type for a dubbing video item, with a click listener and the item's list position as
 * bindable variables.
 */
public abstract class DubbingVideoBinding extends ViewDataBinding{
    public int mPosition;
    public NoRepeatClickListener mClickListener;
    public final RoundedImageView coverImage;
    /**
     * The actionBar argument is exposed as actionsLayout.
     */
    public final LinearLayoutCompat actionsLayout;
    public final RecyclerView tagList;
    public final AppCompatTextView titleText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView countText;
    public final AppCompatTextView likeText;
    public final AppCompatTextView shareText;
    public final AppCompatTextView commentText;
    public final AppCompatTextView downloadText;
    public final StandardGSYVideoPlayer videoPlayer;
    
    public DubbingVideoBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final RoundedImageView coverImage
        , final LinearLayoutCompat actionBar
        , final RecyclerView tagList
        , final AppCompatTextView titleText
        , final AppCompatTextView nameText
        , final AppCompatTextView timeText
        , final AppCompatTextView countText
        , final AppCompatTextView likeText
        , final AppCompatTextView shareText
        , final AppCompatTextView commentText
        , final AppCompatTextView downloadText
        , final StandardGSYVideoPlayer videoPlayer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.actionsLayout = actionBar;
        this.tagList = tagList;
        this.titleText = titleText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.countText = countText;
        this.likeText = likeText;
        this.shareText = shareText;
        this.commentText = commentText;
        this.downloadText = downloadText;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Implementations decide which views forward their clicks to this listener.
     */
    public abstract void setClickListener(NoRepeatClickListener ClickListener);

    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The position is a plain int, so it cannot be null; its default is 0.
     */
    public abstract void setPosition(int Position);

    public int getPosition() {
        return mPosition;
    }
}
