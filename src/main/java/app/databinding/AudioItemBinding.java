/*
 * Binds an audio item layout with a picture, an animated start background and a name text, where
 * only the name is driven by data. setAudio stores the bean, sets dirty bit 0 and requests a
 * rebind, and invalidateAll sets bit 1. executeBindings later takes and clears the flags under the
 * object lock. If either bit was set, it writes the bean's emotion title into tvName. The lock
 * guards mDirtyFlags, which setAudio, invalidateAll, hasPendingBindings and the binding pass all
 * share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.AudioBean;
import com.bellelin.flash.R;

import pl.droidsonroids.gif.GifImageView;
import androidx.databinding.DataBindingComponent;

public class AudioItemBinding extends AudioItemBaseBinding {

  /**
   * Maps the picture and start-background view ids to slots 2 and 3 of the bindings array. Slot 0
   * is the root and slot 1 the name text, which have no id entry here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_item_pic, 2);
    sViewsWithIds.put(R.id.iv_item_start_bg, 3);
  }
  // views
  public final ConstraintLayout root;

  public AudioItemBinding(DataBindingComponent bindingComponent, View root) {
    // The count 4 sizes the bindings array for slots 0 to 3 and must cover every index cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private AudioItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: no observable fields, so onFieldChange never has anything to handle.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[2]
        , (GifImageView) bindings[3]
        , (TextView) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit so the first executeBindings call writes tvName.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 only; executeBindings tests mask 0x3, so either this or a setAudio call rebinds the
        // name.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing inside the lock means a setAudio that arrives during this pass sets bit 0 again
        // and causes another pass instead of being lost.
        mDirtyFlags = 0;
    }
    // field/local variables
    java.lang.String audioEmotionTitle = null;
    com.bellelin.arch.model.bean.AudioBean audioRoot = mAudio;

    // Example: after construction the flags are 0x2, and a setAudio before the first pass makes
    // them 0x3. Either way 0x3 & 0x3 is nonzero, so the title is read. A null mAudio leaves it
    // null, and tvName is given null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (audioRoot != null) {
            audioEmotionTitle = audioRoot.getEmotionTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, audioEmotionTitle);
    }
  }
  // bit 0: audio changed, bit 1: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setAudio(AudioBean audioRoot) {
    this.mAudio = audioRoot;
    synchronized(this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

}
