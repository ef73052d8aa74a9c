/*
 * Declares a material-link screen binding. It exposes a link edit text, a tab layout, a
 * ViewPager2, a give-material text and the included title bar, and holds a click listener that the
 * subclass binds to clickable views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bellelin.arch.utils.NoRepeatClickListener;

public abstract class MaterialLinkBinding extends ViewDataBinding {
  public MaterialLinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etMaterialLink, FrameLayout flAdBanner, LinearLayoutCompat llGetMaterial,
      TitleBarBinding titleBar, TabLayout tabLayout, View topView,
      AppCompatTextView tvGiveMaterial, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    // The etMaterialLink argument is stored as linkEditText.
    this.linkEditText = etMaterialLink;
    this.titleBar = titleBar;
    this.tabLayout = tabLayout;
    this.tvGiveMaterial = tvGiveMaterial;
    // The viewPager argument is stored as categoryPager.
    this.categoryPager = viewPager;
  }

  public final AppCompatEditText linkEditText;

  /**
   * This is the listener that setClickListener stores. The subclass reads it when a click arrives,
   * not when the click is attached.
   */
  public NoRepeatClickListener mClickListener;

  public final TitleBarBinding titleBar;

  public final TabLayout tabLayout;

  public final AppCompatTextView tvGiveMaterial;

  public final ViewPager2 categoryPager;

  public abstract void setClickListener(NoRepeatClickListener clickListener);
}
