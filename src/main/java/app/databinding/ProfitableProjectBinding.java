/*
 * Declares a profitable-project item binding. It exposes a cover image, a stars container and the
 * name and income text views, and holds a project bean that the subclass sets and binds.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.ProfitableProjectsBean;

public abstract class ProfitableProjectBinding extends ViewDataBinding {
  public ProfitableProjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView coverImage, LinearLayoutCompat llItemStarts, TextView tvItemDifficulty,
      TextView tvItemIncome, TextView tvItemIncomeStr, TextView tvProjectName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.llItemStarts = llItemStarts;
    // Note the argument used here: tvItemIncome receives the tvItemIncomeStr argument, the view
    // into which the subclass writes the income string.
    this.tvItemIncome = tvItemIncomeStr;
    this.tvProjectName = tvProjectName;
  }

  public final RoundedImageView coverImage;

  public final LinearLayoutCompat llItemStarts;

  /**
   * The bean last passed to setProject. The subclass reads it at rebind time, so a null here
   * clears the bound texts and image.
   */
  public ProfitableProjectsBean mProject;

  public final TextView tvItemIncome;

  public final TextView tvProjectName;

  public abstract void setProject(ProfitableProjectsBean project);
}
