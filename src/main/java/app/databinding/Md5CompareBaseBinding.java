package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.flash.SampleCoverVideo;

/**
 * Base for the MD5 modify screen. Some constructor views are not stored, and a few are kept under
 * different names.
 */
public abstract class Md5CompareBaseBinding extends ViewDataBinding {
    public final ConstraintLayout clRoot;
    public final SampleCoverVideo videoPlayer;
    public final TitleBarBinding includeTitle;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final TextView tvTag;
    public final TextView tvAction;

    public NoRepeatClickListener mListener;

    /**
     * tvDesc is stored as tvSubtitle and tvTagList as tvTag. clContent, llTag, topView, tvTagTitle
     * and tvActionTitle are dropped.
     */
    public Md5CompareBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, SampleCoverVideo videoPlayer, LinearLayoutCompat clContent, LinearLayoutCompat llTag, TitleBarBinding includeTitle, View topView, TextView tvTitle, TextView tvDesc, TextView tvTagTitle, TextView tvTagList, TextView tvActionTitle, TextView tvAction) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.videoPlayer = videoPlayer;
        this.includeTitle = includeTitle;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvDesc;
        this.tvTag = tvTagList;
        this.tvAction = tvAction;
    }

    public abstract void setListener(NoRepeatClickListener Listener);

}
