/*
 * Forwards a click on the same-dubbing label to the item listener as click type 2, with the row
 * position and bean captured when the row was bound.
 */
package app.dubbing;

import android.view.View;

import com.bellelin.arch.model.bean.DubberVideoBean;

/**
 * 同款配音点击事件
 */
public final class SameDubbingClickListener implements View.OnClickListener {
  public final VideoPagerAdapter.OnItemClickListener listener;
  public final int position;
  public final DubberVideoBean bean;

  @Override
  public final void onClick(View view) {
    // Nothing happens when no listener is set.
    if (listener != null) {
      listener.onItemClick(position, bean, 2);
    }

  }

  public SameDubbingClickListener(VideoPagerAdapter.OnItemClickListener listener, int position, DubberVideoBean bean) {
    this.listener = listener;
    this.position = position;
    this.bean = bean;
  }
}
