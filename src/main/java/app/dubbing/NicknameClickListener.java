/*
 * Forwards a click on the dubber's nickname to the item listener as click type 0, the same type
 * both avatars send, with the position and bean captured at bind time.
 */
package app.dubbing;

import android.view.View;

import com.bellelin.arch.model.bean.DubberVideoBean;

/**
 * 昵称点击事件
 */
public final class NicknameClickListener implements View.OnClickListener {
  public final VideoPagerAdapter.OnItemClickListener listener;
  public final int position;
  public final DubberVideoBean bean;

  @Override
  public final void onClick(View view) {
    if (listener != null) {
      listener.onItemClick(position, bean, 0);
    }

  }

  public NicknameClickListener(VideoPagerAdapter.OnItemClickListener listener, int position, DubberVideoBean bean) {
    this.listener = listener;
    this.position = position;
    this.bean = bean;
  }
}
