/*
 * Base holding the views of the MD5 modify screen: an add-video area, a video player, an included
 * title bar, the old and new MD5 texts, a help text and a save-video text. It also has a public
 * listener field. Subclasses decide what setListener does with the listener.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.flash.SampleCoverVideo;

/**
 * Base for the MD5 modify screen. Some constructor views are not stored.
 */
public abstract class Md5CompareBaseBinding extends ViewDataBinding {
    public final ConstraintLayout clAddVideo;
    public final SampleCoverVideo videoPlayer;
    public final TitleBarBinding includeTitle;
    public final TextView tvMd5Help;
    public final TextView tvNewMd5;
    public final TextView tvOldMd5;
    public final TextView tvSaveVideo;

    /**
     * Public and null until something assigns it; this class only declares the field.
     */
    public NoRepeatClickListener mListener;

    /**
     * llNewMd5, llOldMd5, topView, tvNewMd5Key and tvOldMd5Key are dropped.
     */
    public Md5CompareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAddVideo, SampleCoverVideo videoPlayer, LinearLayoutCompat llNewMd5, LinearLayoutCompat llOldMd5, TitleBarBinding includeTitle, View topView, TextView tvMd5Help, TextView tvNewMd5, TextView tvNewMd5Key, TextView tvOldMd5, TextView tvOldMd5Key, TextView tvSaveVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clAddVideo = clAddVideo;
        this.videoPlayer = videoPlayer;
        // The included title is kept as a binding object, not a view, so callers reach its views
        // through it.
        this.includeTitle = includeTitle;
        this.tvMd5Help = tvMd5Help;
        this.tvNewMd5 = tvNewMd5;
        this.tvOldMd5 = tvOldMd5;
        this.tvSaveVideo = tvSaveVideo;
    }

    /**
     * Abstract, so how the listener reaches the views is left entirely to the subclass.
     */
    public abstract void setListener(NoRepeatClickListener Listener);

}
