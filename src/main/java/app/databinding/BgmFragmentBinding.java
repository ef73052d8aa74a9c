package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.flash.ui.bgm.BgmViewModel;

/**
 * Abstract: the concrete class supplies setViewModel and the binding pass.
 */
public abstract class BgmFragmentBinding extends ViewDataBinding {
  public final RoundedImageView ivBmg;

  public final ImageView ivOpenMember;

  public final TitleBarBinding llTitle;

  public final LinearLayout root;

  public final TabLayout tlBgm;

  public final TextView tvOpenMember;

  public final TextView tvOpenVip;

  public final ViewPager2 vpBgm;

  /**
   * Set only through setViewModel in a subclass.
   */
  public BgmViewModel mViewModel;

  /**
   * topView is taken for the argument order but not stored.
   */
  public BgmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RoundedImageView ivBmg, ImageView ivOpenMember, TitleBarBinding llTitle,
      TabLayout tlBgm, View topView, TextView tvOpenMember, TextView tvOpenVip, ViewPager2 vpBgm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivBmg = ivBmg;
    this.ivOpenMember = ivOpenMember;
    this.llTitle = llTitle;
    this.tlBgm = tlBgm;
    this.tvOpenMember = tvOpenMember;
    this.tvOpenVip = tvOpenVip;
    this.vpBgm = vpBgm;
  }

  public abstract void setViewModel(BgmViewModel viewModel);
}
