/*
 * Player callback tied to one row's holder. It turns mute off when the player enters or leaves
 * fullscreen, and when playback is prepared outside fullscreen. On entering fullscreen it also
 * sets the fullscreen player's title.
 */
package app.dubbing;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

/**
 * 全屏回调
 */
public class FullscreenCallback extends GSYSampleCallBack {
  public final VideoPagerViewHolder holder;

  public FullscreenCallback(VideoPagerViewHolder holder) {
    this.holder = holder;
  }

  /**
   * The first element of objects becomes the title, so it must exist and be a String or null, or
   * the title line throws.
   */
  @Override
  public void onEnterFullscreen(String url, Object... objects) {
    super.onEnterFullscreen(url, objects);
    GSYVideoManager.instance().setNeedMute(false);
    //标题使用回调传入的第一个参数
    holder.videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
  }

  @Override
  public void onPrepared(String url, Object... objects) {
    super.onPrepared(url, objects);
    //仅在非全屏时处理
    if (!holder.videoPlayer.isIfCurrentIsFullscreen()) {
      GSYVideoManager.instance().setNeedMute(false);
    }
  }

  @Override
  public void onQuitFullscreen(String url, Object... objects) {
    super.onQuitFullscreen(url, objects);
    GSYVideoManager.instance().setNeedMute(false);
  }
}
