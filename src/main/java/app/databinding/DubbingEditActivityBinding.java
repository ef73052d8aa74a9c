/*
 * Declares the views and bound variables of the dubbing edit screen: a dubber details bean and a
 * click listener that subclasses store through the abstract setters, plus public view fields for
 * the screen's code to use directly. The constructor only copies the views it is handed into final
 * fields; rendering and listener wiring belong to the subclass. The getters return whatever the
 * subclass last stored, which is null until a setter runs.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DubberDetailsBean;
import com.bellelin.arch.utils.NoRepeatClickListener;

/**
 * Base binding for the dubbing edit layout. It exposes the views that callers use; the
 * constructor takes more views than it keeps as fields.
 */
public abstract class  DubbingEditActivityBinding extends  ViewDataBinding {

  @NonNull
  public final EditText etDubbingContent;

  @NonNull
  public final Group groupPlayer;

  /**
   * A binding of an included title layout rather than a plain view; the subclass registers it as a
   * contained binding so its changes reach this one.
   */
  @NonNull
  public final TitleBarBinding includeTitle;

  @NonNull
  public final ImageView ivAudioController;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RecyclerView rvEmotion;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final TextView tvAudioDuration;

  @NonNull
  public final TextView tvInsertTime;

  /**
   * Meant to be set through setDubberDetails, which also schedules a rebind; assigning the field
   * directly does not refresh any view.
   */
  public DubberDetailsBean mDubberDetails;

  @NonNull
  public final TextView tvEmotionCount;

  /**
   * The subclass's click handler reads this at click time, so replacing it takes effect on the
   * next click without a rebind.
   */
  public NoRepeatClickListener mClickListener;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvDubbingBgm;

  @NonNull
  public final TextView tvDubbingSetup;

  @NonNull
  public final TextView tvDubbingTemplate;

  @NonNull
  public final TextView tvEditDubber;

  @NonNull
  public final TextView tvGenerateDubbing;

  @NonNull
  public final TextView tvClearTxt;

  @NonNull
  public final TextView tvSaveDubbing;

  @NonNull
  public final TextView tvRegenerateDubbing;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Argument order must match the casts in the subclass constructor, since each view is taken by
   * position from the mapped views array.
   */
  public DubbingEditActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clDubberInfo, ConstraintLayout clDubbingContent,
        EditText etDubbingContent, Group groupPlayer, TitleBarBinding includeTitle,
        ImageView ivAudioController, RoundedImageView ivAvatar,
        LinearLayoutCompat llDubbingSetting, RecyclerView rvEmotion, SeekBar sbAudio, View topView,
        TextView tvAudioDuration, TextView tvInsertTime, TextView tvEmotionCount, TextView tvIntro,
        TextView tvNickname, TextView tvDubbingBgm, TextView tvDubbingSetup,
        TextView tvDubbingTemplate, TextView tvEditDubber, TextView tvGenerateDubbing,
        TextView tvClearTxt, TextView tvSaveDubbing, TextView tvRegenerateDubbing,
        TextView tvTextCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDubbingContent = etDubbingContent;
    this.groupPlayer = groupPlayer;
    this.includeTitle = includeTitle;
    this.ivAudioController = ivAudioController;
    this.ivAvatar = ivAvatar;
    this.rvEmotion = rvEmotion;
    this.sbAudio = sbAudio;
    this.tvAudioDuration = tvAudioDuration;
    this.tvInsertTime = tvInsertTime;
    this.tvEmotionCount = tvEmotionCount;
    this.tvIntro = tvIntro;
    this.tvNickname = tvNickname;
    this.tvDubbingBgm = tvDubbingBgm;
    this.tvDubbingSetup = tvDubbingSetup;
    this.tvDubbingTemplate = tvDubbingTemplate;
    this.tvEditDubber = tvEditDubber;
    this.tvGenerateDubbing = tvGenerateDubbing;
    this.tvClearTxt = tvClearTxt;
    this.tvSaveDubbing = tvSaveDubbing;
    this.tvRegenerateDubbing = tvRegenerateDubbing;
    this.tvTextCount = tvTextCount;
  }

  /**
   * Implementations store the bean and request a rebind; null is allowed and leaves the detail
   * views empty.
   */
  public abstract void setDubberDetails(@Nullable DubberDetailsBean dubberDetails);

  public DubberDetailsBean getDubberDetails() {
    return mDubberDetails;
  }

  public abstract void setClickListener(@Nullable NoRepeatClickListener clickListener);

  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }
}
