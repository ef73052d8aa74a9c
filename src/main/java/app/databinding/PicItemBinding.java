/*
 * Declares a picture item binding with a plain image view, a rounded image view and a PicBean
 * variable. A subclass assigns the variable through setPic, and getPic reads it back.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.PicBean;

public abstract class PicItemBinding extends ViewDataBinding {
  public PicItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, RoundedImageView roundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.roundImage = roundImage;
  }

  public final AppCompatImageView imageView;

  /**
   * Returns null from getPic until set. The field is public, so it can also be written directly
   * without scheduling a rebind.
   */
  public PicBean mPic;

  public final RoundedImageView roundImage;

  public abstract void setPic(PicBean pic);

  public PicBean getPic() {
    return mPic;
  }
}
