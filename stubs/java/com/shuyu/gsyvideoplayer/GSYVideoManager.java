// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:gsyVideoPlayer is not served here): the one
// manager that knows which player plays (its listener), with that player's list tag and position.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
  private static GSYVideoManager videoManager;

  private GSYMediaPlayerListener listener;
  private String playTag = "";
  private int playPosition = -22;
  private boolean needMute;

  public static synchronized GSYVideoManager instance() {
    if (videoManager == null) {
      videoManager = new GSYVideoManager();
    }
    return videoManager;
  }

  /** Stops the playing player and forgets it. */
  public static void releaseAllVideos() {
    GSYVideoManager manager = instance();
    if (manager.listener != null) {
      manager.listener.onCompletion();
    }
    manager.listener = null;
    manager.playTag = "";
    manager.playPosition = -22;
  }

  public static void onPause() {
    if (instance().listener != null) {
      instance().listener.onVideoPause();
    }
  }

  /** Leaves window full screen if the activity shows it; true when it did. */
  public static boolean backFromWindowFull(Context context) {
    Activity activity = StandardGSYVideoPlayer.scanForActivity(context);
    View full = activity == null ? null : activity.findViewById(StandardGSYVideoPlayer.FULLSCREEN_ID);
    if (!(full instanceof StandardGSYVideoPlayer)) {
      return false;
    }
    ((StandardGSYVideoPlayer) full).onBackFullscreen();
    return true;
  }

  public GSYMediaPlayerListener listener() {
    return listener;
  }

  public void setListener(GSYMediaPlayerListener listener) {
    this.listener = listener;
  }

  public String getPlayTag() {
    return playTag;
  }

  public void setPlayTag(String playTag) {
    this.playTag = playTag;
  }

  public int getPlayPosition() {
    return playPosition;
  }

  public void setPlayPosition(int playPosition) {
    this.playPosition = playPosition;
  }

  public boolean isNeedMute() {
    return needMute;
  }

  public void setNeedMute(boolean needMute) {
    this.needMute = needMute;
  }
}
