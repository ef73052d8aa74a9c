/*
 * Binds a video detail screen that has no data expressions. It holds a video player, two dubber
 * avatars, a collect image, and share, name, text and same-dubbing labels. The constructor finds
 * these eight views by id and passes them to DubberVideoBaseBinding. The single dirty bit only
 * tracks that a pass is owed; invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.flash.R;
import com.bellelin.flash.SampleCoverVideo;

import androidx.databinding.DataBindingComponent;

public class VideoDetailBinding extends DubberVideoBaseBinding {

  /**
   * The ids fill slots 1 to 8 and the root occupies slot 0, giving the count of 9 in mapBindings.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.video_player, 1);
    sViewsWithIds.put(R.id.iv_dubber_avatar, 2);
    sViewsWithIds.put(R.id.iv_collect, 3);
    sViewsWithIds.put(R.id.tv_share, 4);
    sViewsWithIds.put(R.id.iv_foot_dubber_avatar, 5);
    sViewsWithIds.put(R.id.tv_dubber_name, 6);
    sViewsWithIds.put(R.id.tv_video_txt, 7);
    sViewsWithIds.put(R.id.tv_same_dubbing, 8);
  }
  // views
  public final ConstraintLayout root;

  public VideoDetailBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private VideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. For example, the
    // collect image from slot 3 comes first and the player from slot 1 comes last.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (RoundedImageView) bindings[2]
        , (RoundedImageView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (SampleCoverVideo) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // Schedules one pass; with no expressions executeBindings only clears the dirty bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // bit 0: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

}
