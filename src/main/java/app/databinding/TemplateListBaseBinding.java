/*
 * Exposes the template list and its SmartRefreshLayout wrapper as final fields, copied by position
 * from the views a subclass maps; no data is bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class  TemplateListBaseBinding extends  ViewDataBinding {

  /**
   * Lies inside srlTemplate, which the subclass takes as the layout root.
   */
  @NonNull
  public final RecyclerView rvTemplate;

  @NonNull
  public final SmartRefreshLayout srlTemplate;

  public TemplateListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvTemplate, SmartRefreshLayout srlTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTemplate = rvTemplate;
    this.srlTemplate = srlTemplate;
  }
}
