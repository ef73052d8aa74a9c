/*
 * Forwards a click on the header avatar to the adapter's item listener as click type 0, carrying
 * the row position and bean captured when the row was bound.
 */
package app.dubbing;

import android.view.View;

import com.bellelin.arch.model.bean.DubberVideoBean;

/**
 * 头像点击监听
 */
public final class AvatarClickListener implements View.OnClickListener {
  public final VideoPagerAdapter.OnItemClickListener listener;
  public final int position;
  public final DubberVideoBean bean;

  @Override
  public final void onClick(View view) {
    // With no listener set, the click does nothing.
    if (listener != null) {
      listener.onItemClick(position, bean, 0);
    }

  }

  public AvatarClickListener(VideoPagerAdapter.OnItemClickListener listener, int position, DubberVideoBean bean) {
    this.listener = listener;
    this.position = position;
    this.bean = bean;
  }
}
