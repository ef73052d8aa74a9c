/*
 * Forwards a click on the collect icon to the adapter's item listener as click type 1, with the
 * row position and bean captured at bind time.
 */
package app.dubbing;

import android.view.View;

import com.bellelin.arch.model.bean.DubberVideoBean;

/**
 * 收藏按钮点击事件
 */
public final class CollectClickListener implements View.OnClickListener {
  public final VideoPagerAdapter.OnItemClickListener listener;
  public final int position;
  public final DubberVideoBean bean;

  @Override
  public final void onClick(View view) {
    // With no listener set, the click is ignored.
    if (listener != null) {
      listener.onItemClick(position, bean, 1);
    }

  }

  public CollectClickListener(VideoPagerAdapter.OnItemClickListener listener, int position, DubberVideoBean bean) {
    this.listener = listener;
    this.position = position;
    this.bean = bean;
  }
}
