/*
 * Base type for an audio list item binding that holds the picture, start background and name views
 * plus the current AudioBean. Subclasses implement setAudio, and getAudio returns whatever was
 * last stored, possibly null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.AudioBean;

import pl.droidsonroids.gif.GifImageView;

public abstract class AudioItemListBaseBinding extends ViewDataBinding {
  public final RoundedImageView ivItemPic;

  public final GifImageView ivItemStartBg;

  public final TextView tvName;

  /**
   * Written by setAudio and read once per pass in executeBindings; it may be null.
   */
  public AudioBean mAudio;

  public AudioItemListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivItemPic, GifImageView ivItemStartBg, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemPic = ivItemPic;
    this.ivItemStartBg = ivItemStartBg;
    this.tvName = tvName;
  }

  /**
   * Implementations store the bean in mAudio, the field executeBindings reads, then mark the
   * binding dirty.
   */
  public abstract void setAudio(AudioBean audio);

  public AudioBean getAudio() {
    return mAudio;
  }
}
