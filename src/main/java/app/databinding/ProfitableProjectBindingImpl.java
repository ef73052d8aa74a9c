/*
 * Concrete project item binding. It copies a project's cover, income string and title into three
 * views. setProject stores the bean, sets bit 0x1 and requests a rebind. invalidateAll sets bit
 * 0x2, and executeBindings rereads everything whenever either bit is present. It observes no
 * fields, so onFieldChange never marks anything dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.ProfitableProjectsBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.flash.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.content.res.AppCompatResources;

public class ProfitableProjectBindingImpl extends ProfitableProjectBinding {

  /**
   * Slots 4 to 6 are resolved by id. Slots 1 to 3 are the views written during binding, and their
   * tags are cleared after mapping.
   */
  public static final SparseIntArray viewIdMap;

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1L;
  public ProfitableProjectBindingImpl(DataBindingComponent bindingComponent, View root) {
    // No includes here, hence null. Seven slots means root 0 plus six children.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdMap));
  }

  // Receives the views already looked up from the layout.
  private ProfitableProjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are registered, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (RoundedImageView) bindings[1], (LinearLayoutCompat) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
    this.coverImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvItemIncome.setTag(null);
    this.tvProjectName.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tv_item_difficulty, 4);
    viewIdMap.put(R.id.ll_item_starts, 5);
    viewIdMap.put(R.id.tv_item_income, 6);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The flags are snapshot and cleared under the lock, so a setProject during the view
        // updates sets a fresh bit and triggers another pass.
        mDirtyFlags = 0;
    }
        // project
        ProfitableProjectsBean project = mProject;
        // project.cover
        String projectCover = null;
        // project.incomeStr
        String projectIncomeStr = null;
        // project.title
        String projectTitle = null;

        // Mask 0x3 fires on either setProject (0x1) or invalidateAll (0x2). For example, after
        // construction and setProject the flags are 0x3, so the getters are read once.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null project, all three locals stay null, and the views are then bound to
                // null values.
                if (project != null) {
                    // read project.cover
                    projectCover = project.getCover();
                    // read project.incomeStr
                    projectIncomeStr = project.getIncomeStr();
                    // read project.title
                    projectTitle = project.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The placeholder drawable is resolved from the view's own context each time the views
            // are bound.
            DataBindUtils.loadImage(this.coverImage, projectCover, AppCompatResources.getDrawable(this.coverImage.getContext(), R.drawable.icon_square_placeholder));
            TextViewBindingAdapter.setText(this.tvItemIncome, projectIncomeStr);
            TextViewBindingAdapter.setText(this.tvProjectName, projectTitle);
        }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setProject(ProfitableProjectsBean Project) {
    this.mProject = Project;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
}
