// Stand-in for GSYVideoPlayer's VideoAllCallBack (com.shuyu:gsyVideoPlayer is not served here): the player
// events this app listens to. objects[0] is the title, objects[1] the player.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's interface declares many more events than these.
 */
public interface VideoAllCallBack {
  void onPrepared(String url, Object... objects);

  void onEnterFullscreen(String url, Object... objects);

  void onQuitFullscreen(String url, Object... objects);
}
