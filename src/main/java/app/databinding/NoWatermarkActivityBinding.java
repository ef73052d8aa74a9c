/*
 * Abstract binding for the no-watermark screen. It exposes the link input, the help, paste, clear
 * and submit controls, the video player view and the included title bar's binding. The constructor
 * receives the mapped views in NoWatermarkActivityBindingImpl's slot order and stores the link
 * input as materialLinkInput and the include as whIncludeFlashTitle. setListener is implemented
 * there; that implementation forwards button clicks to the listener and also hands it to the title
 * bar binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.flash.SampleCoverVideo;

/**
 * Binding for the no-watermark screen, with an included title binding and one click listener.
 */
public abstract class NoWatermarkActivityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clVideo;

    @NonNull
    public final AppCompatEditText materialLinkInput;

    @NonNull
    public final LinearLayoutCompat llHelp;

    @NonNull
    public final AppCompatTextView tvClear;

    @NonNull
    public final AppCompatTextView tvPaste;

    @NonNull
    public final AppCompatTextView tvHelp;

    @NonNull
    public final TextView tvMaterialTips;

    @NonNull
    public final AppCompatTextView tvSubmit;

    @NonNull
    public final AppCompatTextView tvVideoTitle;

    @NonNull
    public final SampleCoverVideo videoPlayer;

    /**
     * This field is null until setListener runs; while it is null the implementation ignores
     * clicks on the screen's buttons.
     */
    @Bindable
    public NoRepeatClickListener listener;

    /**
     * NoWatermarkActivityBindingImpl registers this as a contained binding and forwards
     * invalidation, pending checks and the lifecycle owner to it.
     */
    @Nullable
    public final TitleBarBinding whIncludeFlashTitle;

    /**
     * Several arguments share the AppCompatTextView type, so reordering them would still compile
     * but would wire the wrong views.
     */
    public NoWatermarkActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clVideo, AppCompatEditText etMaterialLink, LinearLayoutCompat llHelp, TitleBarBinding includeFlashTitle, View topView, AppCompatTextView tvClear, AppCompatTextView tvPaste, AppCompatTextView tvHelp, TextView tvMaterialTips, AppCompatTextView tipsText, AppCompatTextView tvSubmit, AppCompatTextView tvVideoTitle, SampleCoverVideo videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clVideo = clVideo;
        this.materialLinkInput = etMaterialLink;
        this.llHelp = llHelp;
        this.whIncludeFlashTitle = includeFlashTitle;
        this.tvClear = tvClear;
        this.tvPaste = tvPaste;
        this.tvHelp = tvHelp;
        this.tvMaterialTips = tvMaterialTips;
        this.tvSubmit = tvSubmit;
        this.tvVideoTitle = tvVideoTitle;
        this.videoPlayer = videoPlayer;
    }

    public abstract void setListener(@Nullable NoRepeatClickListener listener);
}
