package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DubberDetailsBean;

/**
 * Base type for the dubber details layout. Subclasses bind mDubber through setDubber.
 */
public abstract class DubberDetailsBinding extends ViewDataBinding{
    public final ImageView avatarView;
    public final RoundedImageView coverImage;
    public final RecyclerView dubbingList;
    public final RecyclerView categoryList;
    public final RecyclerView videoList;
    public final TitleBarBinding includedTitle;
    public final RecyclerView refreshList;
    public DubberDetailsBean mDubber;
    public final TextView nameText;
    public final TextView fansText;
    public final TextView likeText;
    public final TextView followText;
    public final TextView shareText;
    
    /**
     * extraInfo, iconView and view are accepted but not stored, so no field exposes them.
     */
    public DubberDetailsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ConstraintLayout extraInfo
        , final ImageView avatarView
        , final RoundedImageView coverImage
        , final RecyclerView dubbingList
        , final RecyclerView categoryList
        , final RecyclerView videoList
        , final RecyclerView refreshList
        , final TitleBarBinding header
        , final View iconView
        , final TextView nameText
        , final TextView followText
        , final TextView fansText
        , final TextView likeText
        , final TextView shareText
        , final View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.coverImage = coverImage;
        this.dubbingList = dubbingList;
        this.categoryList = categoryList;
        this.videoList = videoList;
        this.refreshList = refreshList;
        // The header argument is exposed as includedTitle.
        this.includedTitle = header;
        this.nameText = nameText;
        this.followText = followText;
        this.fansText = fansText;
        this.likeText = likeText;
        this.shareText = shareText;
    }

    /**
     * Implementations are expected to store the dubber and schedule a rebind.
     */
    public abstract void setDubber(DubberDetailsBean Dubber);

    public DubberDetailsBean getDubber() {
        return mDubber;
    }
}
