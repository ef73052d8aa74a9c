/*
 * Binds a video pager screen. It exposes the root ConstraintLayout, a back image and a ViewPager2
 * of videos as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class VideoPagerBinding extends ViewDataBinding {
  public VideoPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, AppCompatImageView ivBack, View topView, ViewPager2 vpVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    // This field is named root, so inside the subclass constructor it is shadowed by the View
    // parameter also named root.
    this.root = root;
    this.ivBack = ivBack;
    // The vpVideos argument is stored as videoPager.
    this.videoPager = vpVideos;
  }

  public final ConstraintLayout root;

  public final AppCompatImageView ivBack;

  public final ViewPager2 videoPager;
}
