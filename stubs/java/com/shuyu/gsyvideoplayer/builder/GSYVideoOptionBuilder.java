// Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (com.shuyu:gsyVideoPlayer is not served here): keeps the
// options and sets them on a player in build(). Touch gestures, auto-rotation, landscape lock and full-screen
// animation are not rebuilt, so those options are kept but change nothing.
package com.shuyu.gsyvideoplayer.builder;

import android.view.View;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Options are only held here until build(player). That call copies the url, cache flag, title,
 * looping, play tag, position and callback onto the player through setUp and the setters, and
 * setUp puts the player back in the normal state. A null thumbnail leaves the player's existing
 * one in place.
 */
public class GSYVideoOptionBuilder {
  protected String url;
  protected String videoTitle;
  protected String playTag = "";
  protected int playPosition = -22;
  protected boolean cacheWithPlay;
  protected boolean looping;
  protected boolean isTouchWiget = true;
  protected boolean rotateViewAuto = true;
  protected boolean lockLand;
  protected boolean showFullAnimation = true;
  protected boolean needLockFull;
  protected View thumbImageView;
  protected VideoAllCallBack videoAllCallBack;

  public GSYVideoOptionBuilder setUrl(String url) {
    this.url = url;
    return this;
  }

  public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
    this.videoTitle = videoTitle;
    return this;
  }

  public GSYVideoOptionBuilder setPlayTag(String playTag) {
    this.playTag = playTag;
    return this;
  }

  public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
    this.playPosition = playPosition;
    return this;
  }

  public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
    this.cacheWithPlay = cacheWithPlay;
    return this;
  }

  public GSYVideoOptionBuilder setLooping(boolean looping) {
    this.looping = looping;
    return this;
  }

  public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
    this.isTouchWiget = isTouchWiget;
    return this;
  }

  public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
    this.rotateViewAuto = rotateViewAuto;
    return this;
  }

  public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
    this.lockLand = lockLand;
    return this;
  }

  public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
    this.showFullAnimation = showFullAnimation;
    return this;
  }

  public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
    this.needLockFull = needLockFull;
    return this;
  }

  public GSYVideoOptionBuilder setThumbImageView(View thumbImageView) {
    this.thumbImageView = thumbImageView;
    return this;
  }

  public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    this.videoAllCallBack = videoAllCallBack;
    return this;
  }

  public void build(StandardGSYVideoPlayer player) {
    if (thumbImageView != null) {
      player.setThumbImageView(thumbImageView);
    }
    player.setUp(url, cacheWithPlay, videoTitle);
    player.setLooping(looping);
    player.setPlayTag(playTag);
    player.setPlayPosition(playPosition);
    player.setVideoAllCallBack(videoAllCallBack);
  }
}
