/*
 * Declares a template item binding. It exposes a cover image, a badge image and four text views,
 * and holds a TemplateBean that a subclass stores through the abstract setTemplate.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.TemplateBean;

public abstract class TemplateItemBinding extends ViewDataBinding {
  public TemplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, ImageView ivMakeTag, TextView likeCounts, TextView scale,
      TextView timeLong, TextView tvTemplateTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    // The ivMakeTag argument is stored as badgeImage. The other fields keep their argument names.
    this.badgeImage = ivMakeTag;
    this.likeCounts = likeCounts;
    this.scale = scale;
    this.timeLong = timeLong;
    this.tvTemplateTag = tvTemplateTag;
  }

  public final RoundedImageView coverImage;

  public final ImageView badgeImage;

  public final TextView likeCounts;

  /**
   * This is the bean last set through setTemplate. It is public and stays null until assigned.
   */
  public TemplateBean mTemplate;

  public final TextView scale;

  public final TextView timeLong;

  public final TextView tvTemplateTag;

  public abstract void setTemplate(TemplateBean template);
}
