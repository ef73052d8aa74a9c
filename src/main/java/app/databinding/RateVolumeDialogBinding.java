/*
 * Declares the binding for a settings dialog. It exposes a dismiss image, four seek bars and their
 * value, init and confirm text views as public final fields assigned once in the constructor. Most
 * seek bars are stored under renamed fields; for example, the sbDialogRate argument becomes
 * rateSeekBar. The layout has no variables, so the class holds view references only.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RateVolumeDialogBinding extends ViewDataBinding {
  public RateVolumeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dismissButton, SeekBar sbDialogBgmVolume, SeekBar sbDialogPitch,
      SeekBar sbDialogRate, SeekBar sbDialogVolume, TextView titleText,
      TextView tvDialogBgmVolumeValue, TextView tvDialogConfirm, TextView tvDialogInit,
      TextView tvDialogPitch, TextView tvDialogPitchValue, TextView tvDialogRate,
      TextView tvDialogRateValue, TextView tvDialogTitle, TextView tvDialogVolume,
      TextView tvDialogVolumeValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissButton = dismissButton;
    // Seek bar arguments are stored under shorter names: bgmVolumeSeekBar, pitchSeekBar,
    // rateSeekBar and volumeSeekBar.
    this.bgmVolumeSeekBar = sbDialogBgmVolume;
    this.pitchSeekBar = sbDialogPitch;
    this.rateSeekBar = sbDialogRate;
    this.volumeSeekBar = sbDialogVolume;
    this.tvDialogBgmVolumeValue = tvDialogBgmVolumeValue;
    this.tvDialogConfirm = tvDialogConfirm;
    this.tvDialogInit = tvDialogInit;
    this.tvDialogPitchValue = tvDialogPitchValue;
    this.tvDialogRateValue = tvDialogRateValue;
    this.tvDialogVolumeValue = tvDialogVolumeValue;
  }

  public final ImageView dismissButton;

  public final SeekBar bgmVolumeSeekBar;

  public final SeekBar pitchSeekBar;

  public final SeekBar rateSeekBar;

  public final SeekBar volumeSeekBar;

  /**
   * The text view fields keep their argument names unchanged.
   */
  public final TextView tvDialogBgmVolumeValue;

  public final TextView tvDialogConfirm;

  public final TextView tvDialogInit;

  public final TextView tvDialogPitchValue;

  public final TextView tvDialogRateValue;

  public final TextView tvDialogVolumeValue;
}
