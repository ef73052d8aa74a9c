/*
 * Base binding for a dubbing content screen. It exposes a scrolling content text, audio controls
 * (seek bar, controller image, duration), a download list, an avatar, the included title bar and
 * several text views as public final fields. It also keeps two bound variables, a click listener
 * and a content bean: subclasses assign them through the abstract setters, and the plain getters
 * read them back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.model.bean.DubbingContentBean;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.flash.ScrollTextView;

/**
 * Dubbing content screen binding. Many views are kept; the two content containers, the download
 * row, the top view and the dubbing title are dropped.
 */
public abstract class DubbingContentBinding extends ViewDataBinding {
  public DubbingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDubbing, ConstraintLayout clDubbingContent, ScrollTextView contentText,
      ImageView ivAudioController, ImageView ivDubberAvatar, LinearLayoutCompat llDubbingDown,
      RecyclerView rvDownload, SeekBar sbAudio, TitleBarBinding titleBar, View topView,
      TextView tvContentTitle,
      TextView tvAudioDuration, TextView tvAudition, TextView tvAgainEdit,
      TextView tvTotalProgress2, TextView tvEmotion, TextView tvDubbingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The contentText argument is stored under the field name scrollText.
    this.scrollText = contentText;
    this.ivAudioController = ivAudioController;
    this.ivDubberAvatar = ivDubberAvatar;
    this.rvDownload = rvDownload;
    this.sbAudio = sbAudio;
    // This is a nested binding for the included title layout, not a view.
    this.titleBar = titleBar;
    this.tvContentTitle = tvContentTitle;
    this.tvAudioDuration = tvAudioDuration;
    this.tvAudition = tvAudition;
    this.tvAgainEdit = tvAgainEdit;
    this.tvTotalProgress2 = tvTotalProgress2;
    this.tvEmotion = tvEmotion;
  }

  public final ScrollTextView scrollText;

  public final ImageView ivAudioController;

  public final ImageView ivDubberAvatar;

  /**
   * This is the field that setClickListener writes and getClickListener returns. It is null until
   * something assigns it.
   */
  public NoRepeatClickListener mClickListener;

  /**
   * This bean backs setContent and getContent. Reads return whatever was last stored, including
   * null.
   */
  public DubbingContentBean mContent;

  public final RecyclerView rvDownload;

  public final SeekBar sbAudio;

  public final TitleBarBinding titleBar;

  public final TextView tvContentTitle;

  public final TextView tvAudioDuration;

  public final TextView tvAudition;

  public final TextView tvAgainEdit;

  public final TextView tvTotalProgress2;

  public final TextView tvEmotion;

  public abstract void setClickListener(NoRepeatClickListener clickListener);

  public NoRepeatClickListener getClickListener() {
    // Returns the stored field directly, without checking pending bindings. It can therefore be
    // newer than what the views currently show.
    return mClickListener;
  }

  public abstract void setContent(DubbingContentBean content);

  public DubbingContentBean getContent() {
    return mContent;
  }
}
