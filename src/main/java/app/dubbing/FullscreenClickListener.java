/*
 * Makes the row's fullscreen button open the holder's player in a fullscreen window, using the
 * holder's context.
 */
package app.dubbing;

import android.view.View;

/**
 * 全屏点击
 */
public class FullscreenClickListener implements View.OnClickListener {
  public final VideoPagerViewHolder holder;

  public FullscreenClickListener(VideoPagerViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(View view) {
    holder.videoPlayer.startWindowFullscreen(holder.context, true, true);
  }
}
