/*
 * Base binding for a video player screen. It exposes the cover video player, its cover image, a
 * view group, a RecyclerView, an included title bar binding and several text views. All views are
 * final and assigned once in the constructor. The only mutable state is mClickListener, which
 * subclasses set through setClickListener and getClickListener returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.flash.SampleCoverVideo;

 public abstract class  AbstractPlayerBinding extends ViewDataBinding {
    /**
     * Starts as null and is public and non-final, so a subclass setter can assign it directly;
     * getClickListener returns whatever it holds at the time.
     */
    public com.bellelin.arch.utils.NoRepeatClickListener mClickListener;

    @NonNull
    public final Group groupView;
    @NonNull
    public final SampleCoverVideo videoPlayer;
    @NonNull
    public final ImageView coverView;
    @NonNull
    public final RecyclerView moreVideoList;
    @NonNull
    public final app.databinding.TitleBarBinding titleInclude;
    @NonNull
    public final TextView playerNameView;
    @NonNull
    public final TextView collectCountView;
    @NonNull
    public final TextView operationView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView durationView;
    @NonNull
    public final TextView tipView;

    /**
     * Receives every mapped view from the subclass. The base constructor runs first, then only the
     * views declared as fields above are stored.
     */
    public AbstractPlayerBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutPlayer, androidx.constraintlayout.widget.Group groupView
        , com.bellelin.flash.SampleCoverVideo videoPlayer, android.widget.ImageView coverView
        , androidx.recyclerview.widget.RecyclerView moreVideoList, app.databinding.TitleBarBinding titleInclude
        , android.view.View mask, android.widget.TextView playerNameView, android.widget.TextView collectCountView
        , android.widget.TextView operationView, android.widget.TextView descriptionView
        , android.widget.TextView durationView, android.widget.TextView tipView, com.github.mmin18.widget.RealtimeBlurView realBlurView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.groupView = groupView;
        this.videoPlayer = videoPlayer;
        this.coverView = coverView;
        this.moreVideoList = moreVideoList;
        this.titleInclude = titleInclude;
        this.playerNameView = playerNameView;
        this.collectCountView = collectCountView;
        this.operationView = operationView;
        this.descriptionView = descriptionView;
        this.durationView = durationView;
        this.tipView = tipView;
    }
    public abstract void setClickListener(@Nullable com.bellelin.arch.utils.NoRepeatClickListener clickListener);

    public com.bellelin.arch.utils.NoRepeatClickListener getClickListener() {
        return mClickListener;
    }
}
