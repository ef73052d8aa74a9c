/*
 * Holds the views of a background-music screen and the BgmViewModel that a subclass binds through
 * setViewModel. The views are a cover image, a player image, an included title bar, tabs, title
 * and duration texts, and a pager. The constructor only stores these references for callers and
 * subclasses.
 */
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

public abstract class BgmFragmentBinding extends ViewDataBinding {
  public final RoundedImageView ivBgmCover;

  public final ImageView ivBgmPlayer;

  /**
   * The title bar is an included layout's own binding object, not a plain view.
   */
  public final TitleBarBinding llTitle;

  public final LinearLayout root;

  public final TabLayout tlBgm;

  public final TextView tvBgmTitle;

  public final TextView tvBgmDuration;

  public final ViewPager2 vpBgm;

  public BgmViewModel mViewModel;

  public BgmFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, RoundedImageView ivBgmCover, ImageView ivBgmPlayer, TitleBarBinding llTitle,
      TabLayout tlBgm, View topView, TextView tvBgmTitle, TextView tvBgmDuration, ViewPager2 vpBgm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.ivBgmCover = ivBgmCover;
    this.ivBgmPlayer = ivBgmPlayer;
    this.llTitle = llTitle;
    this.tlBgm = tlBgm;
    this.tvBgmTitle = tvBgmTitle;
    this.tvBgmDuration = tvBgmDuration;
    this.vpBgm = vpBgm;
  }

  public abstract void setViewModel(BgmViewModel viewModel);
}
