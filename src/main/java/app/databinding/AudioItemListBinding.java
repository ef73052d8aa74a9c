/*
 * Binds the audio list item layout, where only tvName carries data: the emotion title of the
 * AudioBean passed to setAudio. setAudio and invalidateAll each set a dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the object lock and refreshes the name
 * whenever bit 0 or bit 1 was set. The picture and start-background views receive no data here.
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

public class AudioItemListBinding extends AudioItemListBaseBinding {

  /**
   * Only the picture and start background are found by id, in slots 2 and 3. The name in slot 1
   * and the root in slot 0 are not listed.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_item_pic, 2);
    sViewsWithIds.put(R.id.iv_item_start_bg, 3);
  }
  // views
  public final ConstraintLayout root;

  public AudioItemListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private AudioItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order is picture, start background, name, matching AudioItemListBaseBinding.
    super(bindingComponent, root, 0, (RoundedImageView) bindings[2], (GifImageView) bindings[3], (TextView) bindings[1]);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces any pending setAudio bit. Both bits lie inside
        // executeBindings' 0x3 mask, so the name is refreshed either way.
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
        // Snapshot and clear under the lock: a setAudio during this pass marks bit 0 again and
        // triggers a later pass.
        mDirtyFlags = 0;
    }
    // field/local variables
    java.lang.String audioBeanEmotionTitle = null;
    com.bellelin.arch.model.bean.AudioBean audioBean = mAudio;

    if ((dirtyFlags & 0x3L) != 0) {
        if (audioBean != null) {
            // read audioBean.emotionTitle
            audioBeanEmotionTitle = audioBean.getEmotionTitle();
        }
    }
    // When mAudio is null, audioBeanEmotionTitle keeps its initial null, so tvName is given null.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, audioBeanEmotionTitle);
    }
  }
  // bit 0: audio changed, bit 1: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setAudio(AudioBean audioRoot) {
    this.mAudio = audioRoot;
    synchronized(this) {
      // OR-ing keeps a pending full-rebind bit; for example, 0x2 becomes 0x3.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

}
