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
 * Dubbing content screen binding. Many views are kept, including two copies each of the progress
 * and total labels; the tab containers, top view and second volume label are dropped.
 */
public abstract class DubbingContentBinding extends ViewDataBinding {
  public DubbingContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clTab, ScrollTextView contentText,
      ImageView ivVideoBack, ImageView ivVideoPlay, LinearLayoutCompat llTab, RecyclerView rvTag,
      SeekBar sbProgressBar, TitleBarBinding titleBar, View topView, TextView tvContentTitle,
      TextView tvCurrentProgress, TextView tvCurrentProgress2, TextView tvTotalProgress,
      TextView tvTotalProgress2, TextView tvVolume, TextView tvVolume2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollText = contentText;
    this.leftIcon = ivVideoBack;
    this.rightIcon = ivVideoPlay;
    this.tagList = rvTag;
    this.progressBar = sbProgressBar;
    this.titleBar = titleBar;
    this.tvContentTitle = tvContentTitle;
    this.tvCurrentProgress = tvCurrentProgress;
    this.tvCurrentProgress2 = tvCurrentProgress2;
    this.tvTotalProgress = tvTotalProgress;
    this.tvTotalProgress2 = tvTotalProgress2;
    this.tvVolume = tvVolume;
  }

  public final ScrollTextView scrollText;

  public final ImageView leftIcon;

  public final ImageView rightIcon;

  public NoRepeatClickListener mClickListener;

  public DubbingContentBean mContent;

  public final RecyclerView tagList;

  public final SeekBar progressBar;

  public final TitleBarBinding titleBar;

  public final TextView tvContentTitle;

  public final TextView tvCurrentProgress;

  public final TextView tvCurrentProgress2;

  public final TextView tvTotalProgress;

  public final TextView tvTotalProgress2;

  public final TextView tvVolume;

  /**
   * Implementations store the listener so it can be applied on the next rebind.
   */
  public abstract void setClickListener(NoRepeatClickListener clickListener);

  public NoRepeatClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Sets the content bean that the bound views show.
   */
  public abstract void setContent(DubbingContentBean content);

  public DubbingContentBean getContent() {
    return mContent;
  }
}
