/*
 * Binds a CopywritingListBean to one item view. setCopywriting stores the bean, sets bit 0x1 in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes the bits,
 * reads cover, title and duration text from the bean and writes them to the views. Bit 0x2 is the
 * full refresh set by invalidateAll, and either bit redraws all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.CopywritingListBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.flash.R;

public class CopywritingItemBindingImpl extends CopywritingItemBaseBinding  {

  @Nullable
public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The extract view has no binding expression, so mapBindings finds it by id and puts it in
    // slot 4 of the bindings array.
    sViewsWithIds.put(R.id.tv_item_extract, 4);
  }
  // views
  @NonNull
public final TextView tvDuration;

  public CopywritingItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private CopywritingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (RoundedImageView) bindings[1]
      , (TextView) bindings[4]
      , (TextView) bindings[2]
      );
    this.clRoot.setTag(null);
    this.ivCover.setTag(null);
    // Slot 3, the duration view, is kept in this class because the base class has no field for it.
    this.tvDuration = (TextView) bindings[3];
    this.tvDuration.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces the all-ones start value of mDirtyFlags and any
        // pending bit, since a full pass redraws everything anyway.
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
  public void setCopywriting(@Nullable CopywritingListBean Copywriting) {
    this.mCopywriting = Copywriting;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock means a setter running during this pass sets
      // fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CopywritingListBean copywriting = mCopywriting;
    java.lang.String stringConcatDurationCopywritingDurationStr = null;
    java.lang.String copywritingDurationStr = null;
    java.lang.String copywritingCover = null;
    java.lang.String copywritingTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean, cover and title stay null, and string concatenation turns the
                // missing duration into the word null, so the duration view shows the fixed prefix
                // followed by null; a duration string of 01:30 shows the prefix followed by 01:30.
                if (copywriting != null) {
                    // read copywriting.cover
                    copywritingCover = copywriting.getCover();
                    // read copywriting.durationStr
                    copywritingDurationStr = copywriting.getDurationStr();
                    // read copywriting.title
                    copywritingTitle = copywriting.getTitle();
                }


                // read ("视频时长：") + (copywriting.durationStr)
                stringConcatDurationCopywritingDurationStr = ("视频时长：") + (copywritingDurationStr);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is resolved from the cover view's context on every pass and
            // handed to the image helper together with the cover URL.
            DataBindUtils.loadImage(this.ivCover, copywritingCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCover.getContext(), R.drawable.icon_square_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, stringConcatDurationCopywritingDurationStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, copywritingTitle);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): copywriting
      flag 1 (0x2L): null
  flag mapping end*/
}
