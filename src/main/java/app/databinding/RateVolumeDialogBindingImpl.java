/*
 * Concrete dialog binding with no variables and no observed fields. The constructor maps 17 slots,
 * casts them into the parent, tags the root with this binding and invalidates. After that,
 * executeBindings just clears the single dirty bit, and hasPendingBindings reports whether that
 * bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.flash.R;

import androidx.databinding.DataBindingComponent;

public class RateVolumeDialogBindingImpl extends RateVolumeDialogBinding {

  public static final SparseIntArray viewIdMap;

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;
  public RateVolumeDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seventeen slots: slot 0 is the root, and slots 1 to 16 each come from one viewIdMap entry.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, viewIdMap));
  }

  // Receives the views already looked up from the layout.
  private RateVolumeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[2], (SeekBar) bindings[13], (SeekBar) bindings[10], (SeekBar) bindings[4], (SeekBar) bindings[7], (TextView) bindings[12], (TextView) bindings[14], (TextView) bindings[16], (TextView) bindings[15], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[8]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_dialog_title, 1);
    viewIdMap.put(R.id.iv_dialog_dismiss, 2);
    viewIdMap.put(R.id.tv_dialog_rate, 3);
    viewIdMap.put(R.id.sb_dialog_rate, 4);
    viewIdMap.put(R.id.tv_dialog_rate_value, 5);
    viewIdMap.put(R.id.tv_dialog_volume, 6);
    viewIdMap.put(R.id.sb_dialog_volume, 7);
    viewIdMap.put(R.id.tv_dialog_volume_value, 8);
    viewIdMap.put(R.id.tv_dialog_pitch, 9);
    viewIdMap.put(R.id.sb_dialog_pitch, 10);
    viewIdMap.put(R.id.tv_dialog_pitch_value, 11);
    viewIdMap.put(R.id.tv_dialog_bgm_volume, 12);
    viewIdMap.put(R.id.sb_dialog_bgm_volume, 13);
    viewIdMap.put(R.id.tv_dialog_bgm_volume_value, 14);
    viewIdMap.put(R.id.tv_dialog_init, 15);
    viewIdMap.put(R.id.tv_dialog_confirm, 16);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Nothing is bound here, so clearing the flag is the whole rebind.
        this.mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag this class uses. It stays set from construction until the first
        // executeBindings.
        this.mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are registered (count 0), so every change notification is ignored.
    return false;
  }
}
