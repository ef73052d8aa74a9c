/*
 * Abstract binding for a screen with a linear root layout, an included title bar binding, a tab
 * layout and a ViewPager2. A subclass finds these views, and the constructor stores them as public
 * fields; topView is accepted but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TemplateActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TitleBarBinding topTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public TemplateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TitleBarBinding topTitle, TabLayout tabLayout, View topView,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.topTitle = topTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }
}
