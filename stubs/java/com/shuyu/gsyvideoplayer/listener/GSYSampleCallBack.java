// Stand-in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu:gsyVideoPlayer is not served here):
// a VideoAllCallBack that does nothing, to override in part.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack implements VideoAllCallBack {
  @Override public void onPrepared(String url, Object... objects) {
  }

  @Override public void onEnterFullscreen(String url, Object... objects) {
  }

  @Override public void onQuitFullscreen(String url, Object... objects) {
  }
}
