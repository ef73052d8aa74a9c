/*
 * Declares a binding for a single name TextView, plus a category bean that a subclass stores
 * through the abstract setCategory.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.DubberCategoryBean;

public abstract class DubberCategoryBinding extends ViewDataBinding {
  public DubberCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

  public final TextView nameText;

  /**
   * Holds the last bean passed to setCategory. It is public and mutable, and stays null until
   * assigned.
   */
  public DubberCategoryBean mCategory;

  public abstract void setCategory(DubberCategoryBean category);
}
