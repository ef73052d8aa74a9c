/*
 * Holds the views of a dubber video card: avatar, cover, nickname, title and a SampleCoverVideo
 * player. The constructor takes eight views but keeps five; ivBg, tvTxt and tvTxtLabel are
 * accepted and not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.flash.SampleCoverVideo;

public abstract class DubberVideoBaseBinding extends ViewDataBinding {
    public final RoundedImageView ivAvatar;
    public final RoundedImageView ivCover;
    public final TextView tvNickname;
    public final TextView tvTitle;
    public final SampleCoverVideo videoPlayer;

    public DubberVideoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, RoundedImageView ivAvatar, RoundedImageView ivCover, TextView tvNickname, TextView tvTitle, TextView tvTxt, TextView tvTxtLabel, SampleCoverVideo videoPlayer) {
        // Only the component, root and local field count go to ViewDataBinding; each view kept
        // here is assigned once and is final.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.tvNickname = tvNickname;
        this.tvTitle = tvTitle;
        this.videoPlayer = videoPlayer;
    }

}
