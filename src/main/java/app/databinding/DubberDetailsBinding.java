/*
 * Exposes the views of a dubber detail layout and the bean being shown to the code that fills
 * them. The views are an avatar, a collect icon, five text fields, four RecyclerViews and an
 * included title bar. The constructor only stores view references; setDubber() is abstract, so
 * each subclass decides how the bean reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DubberDetailsBean;

public abstract class DubberDetailsBinding extends ViewDataBinding{
    public final ImageView ivCollect;
    public final RoundedImageView ivAvatar;
    public final RecyclerView rvEmotion;
    public final RecyclerView rvTags;
    public final RecyclerView rvTemplate;
    /**
     * includedTitle is a nested binding for the included title bar rather than a plain view, and
     * it arrives as the header constructor argument.
     */
    public final TitleBarBinding includedTitle;
    public final RecyclerView rvVideo;
    public DubberDetailsBean mDubber;
    public final TextView tvDemoText;
    public final TextView tvIntro;
    public final TextView tvNickname;
    public final TextView tvEmotionCount;
    public final TextView tvDubbingNow;
    
    /**
     * clDubberInfo, topView and viewLine are accepted but not stored, so no field exposes them.
     */
    public DubberDetailsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ConstraintLayout clDubberInfo
        , final ImageView ivCollect
        , final RoundedImageView ivAvatar
        , final RecyclerView rvEmotion
        , final RecyclerView rvTags
        , final RecyclerView rvTemplate
        , final RecyclerView rvVideo
        , final TitleBarBinding header
        , final View topView
        , final TextView tvDemoText
        , final TextView tvEmotionCount
        , final TextView tvIntro
        , final TextView tvNickname
        , final TextView tvDubbingNow
        , final View viewLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollect = ivCollect;
        this.ivAvatar = ivAvatar;
        this.rvEmotion = rvEmotion;
        this.rvTags = rvTags;
        this.rvTemplate = rvTemplate;
        this.rvVideo = rvVideo;
        this.includedTitle = header;
        this.tvDemoText = tvDemoText;
        this.tvEmotionCount = tvEmotionCount;
        this.tvIntro = tvIntro;
        this.tvNickname = tvNickname;
        this.tvDubbingNow = tvDubbingNow;
    }

    public abstract void setDubber(DubberDetailsBean Dubber);

    /**
     * getDubber() returns only what mDubber holds, so a setDubber() implementation has to store
     * the bean there for the getter to see it.
     */
    public DubberDetailsBean getDubber() {
        return mDubber;
    }
}
