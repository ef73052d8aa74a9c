// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (com.shuyu:gsyVideoPlayer is not served here):
// what GSYVideoManager tells the player it holds.
package com.shuyu.gsyvideoplayer.listener;

/**
 * The library's listener declares many more callbacks than these.
 */
public interface GSYMediaPlayerListener {
  void onCompletion();

  void onVideoPause();

  void onVideoResume(boolean seek);
}
