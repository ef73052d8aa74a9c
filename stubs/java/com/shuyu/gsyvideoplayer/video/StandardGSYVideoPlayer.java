// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu:gsyVideoPlayer is not served here): a plain
// player view with its controls (back, title, start, full-screen, thumbnail) and real state (url, title, normal /
// playing / paused, window full screen, the player GSYVideoManager holds). No decoder or renderer is rebuilt,
// so it shows no picture and makes no sound; the status and action bars are left as they are in full screen.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Playback is a state field (normal, playing, paused) that setState mirrors in the start icon and
 * the thumbnail's visibility. The GSYVideoManager singleton's listener marks which player counts
 * as playing. startPlayLogic completes any other listener before taking over. Window full screen
 * builds a copy in the activity's content view and moves the listener to it. onBackFullscreen
 * removes the copy and hands its state and the listener back to originPlayer.
 */
public class StandardGSYVideoPlayer extends FrameLayout implements GSYMediaPlayerListener {
  public static final int CURRENT_STATE_NORMAL = 0;
  public static final int CURRENT_STATE_PLAYING = 2;
  public static final int CURRENT_STATE_PAUSE = 5;
  /** Id of the full-screen copy in the activity's content view. */
  public static final int FULLSCREEN_ID = View.generateViewId();

  protected final FrameLayout thumbImageViewLayout;
  protected final TextView titleTextView;
  protected final ImageView backButton;
  protected final ImageView startButton;
  protected final ImageView fullscreenButton;
  protected String url;
  protected String title;
  protected boolean cache;
  protected boolean looping;
  protected String playTag = "";
  protected int playPosition = -22;
  protected int currentState = CURRENT_STATE_NORMAL;
  protected VideoAllCallBack videoAllCallBack;
  protected boolean ifCurrentIsFullscreen;
  /** The copy shown in window full screen, and the copy's inline player. */
  protected StandardGSYVideoPlayer fullPlayer;
  protected StandardGSYVideoPlayer originPlayer;

  public StandardGSYVideoPlayer(Context context) {
    this(context, null);
  }

  public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.BLACK);
    thumbImageViewLayout = new FrameLayout(context);
    addView(thumbImageViewLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    int pad = (int) (12 * getResources().getDisplayMetrics().density);
    titleTextView = new TextView(context);
    titleTextView.setTextColor(Color.WHITE);
    titleTextView.setPadding(pad * 4, pad, pad, pad);
    addView(titleTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    backButton = icon(android.R.drawable.ic_menu_revert, Gravity.TOP | Gravity.START, pad);
    startButton = icon(android.R.drawable.ic_media_play, Gravity.CENTER, pad);
    fullscreenButton = icon(android.R.drawable.ic_menu_zoom, Gravity.BOTTOM | Gravity.END, pad);
    backButton.setOnClickListener(v -> onBackFullscreen());
    startButton.setOnClickListener(v -> clickStartIcon());
    fullscreenButton.setOnClickListener(v -> {
      if (ifCurrentIsFullscreen) {
        onBackFullscreen();
      } else {
        startWindowFullscreen(getContext(), true, true);
      }
    });
  }

  private ImageView icon(int drawable, int gravity, int pad) {
    ImageView view = new ImageView(getContext());
    view.setImageResource(drawable);
    view.setPadding(pad, pad, pad, pad);
    addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
    return view;
  }

  public static Activity scanForActivity(Context context) {
    while (context instanceof ContextWrapper && !(context instanceof Activity)) {
      context = ((ContextWrapper) context).getBaseContext();
    }
    return context instanceof Activity ? (Activity) context : null;
  }

  public boolean setUp(String url, boolean cacheWithPlay, String title) {
    this.url = url;
    this.cache = cacheWithPlay;
    this.title = title;
    titleTextView.setText(title);
    setState(CURRENT_STATE_NORMAL);
    return true;
  }

  /** Plays this player's url; the player that played before is stopped. */
  public void startPlayLogic() {
    // An empty or null url leaves both the state and the manager untouched.
    if (TextUtils.isEmpty(url)) {
      return;
    }
    GSYVideoManager manager = GSYVideoManager.instance();
    if (manager.listener() != null && manager.listener() != this) {
      manager.listener().onCompletion();
    }
    manager.setListener(this);
    manager.setPlayTag(playTag);
    manager.setPlayPosition(playPosition);
    setState(CURRENT_STATE_PLAYING);
    if (videoAllCallBack != null) {
      videoAllCallBack.onPrepared(url, title, this);
    }
  }

  protected void clickStartIcon() {
    if (currentState == CURRENT_STATE_PLAYING) {
      onVideoPause();
    } else if (currentState == CURRENT_STATE_PAUSE) {
      onVideoResume();
    } else {
      startPlayLogic();
    }
  }

  protected void setState(int state) {
    currentState = state;
    startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    thumbImageViewLayout.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : INVISIBLE);
  }

  @Override public void onCompletion() {
    setState(CURRENT_STATE_NORMAL);
  }

  @Override public void onVideoPause() {
    if (currentState == CURRENT_STATE_PLAYING) {
      setState(CURRENT_STATE_PAUSE);
    }
  }

  public void onVideoResume() {
    onVideoResume(true);
  }

  @Override public void onVideoResume(boolean seek) {
    if (currentState == CURRENT_STATE_PAUSE) {
      setState(CURRENT_STATE_PLAYING);
    }
  }

  /** Shows a copy of this player over the whole activity; playback moves to the copy. */
  public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
    Activity activity = scanForActivity(context);
    StandardGSYVideoPlayer full;
    try {
      // The copy is built by reflection, so every subclass must keep a public constructor taking
      // only a Context; otherwise this throws IllegalStateException.
      full = getClass().getConstructor(Context.class).newInstance(activity);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
    full.setId(FULLSCREEN_ID);
    full.ifCurrentIsFullscreen = true;
    full.originPlayer = this;
    full.setUp(url, cache, title);
    full.looping = looping;
    full.playTag = playTag;
    full.playPosition = playPosition;
    full.videoAllCallBack = videoAllCallBack;
    full.setState(currentState);
    ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    fullPlayer = full;
    // Only a player that currently holds the manager's listener passes it on, so one that never
    // started or was displaced leaves the manager pointing elsewhere.
    if (GSYVideoManager.instance().listener() == this) {
      GSYVideoManager.instance().setListener(full);
    }
    if (videoAllCallBack != null) {
      videoAllCallBack.onEnterFullscreen(url, title, full);
    }
    return full;
  }

  /** In the full-screen copy: closes it and hands playback back to the inline player. */
  public void onBackFullscreen() {
    StandardGSYVideoPlayer origin = originPlayer;
    if (origin == null) {
      return;
    }
    ((ViewGroup) getParent()).removeView(this);
    origin.fullPlayer = null;
    origin.setState(currentState);
    if (GSYVideoManager.instance().listener() == this) {
      GSYVideoManager.instance().setListener(origin);
    }
    if (videoAllCallBack != null) {
      videoAllCallBack.onQuitFullscreen(url, title, origin);
    }
  }

  /** The full-screen copy while it shows, else this player. */
  public StandardGSYVideoPlayer getCurrentPlayer() {
    return fullPlayer != null ? fullPlayer : this;
  }

  public boolean isIfCurrentIsFullscreen() {
    return ifCurrentIsFullscreen;
  }

  public int getCurrentState() {
    return currentState;
  }

  public TextView getTitleTextView() {
    return titleTextView;
  }

  public ImageView getBackButton() {
    return backButton;
  }

  public View getStartButton() {
    return startButton;
  }

  public ImageView getFullscreenButton() {
    return fullscreenButton;
  }

  public void setThumbImageView(View view) {
    thumbImageViewLayout.removeAllViews();
    thumbImageViewLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public boolean isLooping() {
    return looping;
  }

  public void setLooping(boolean looping) {
    this.looping = looping;
  }

  public void setPlayTag(String playTag) {
    this.playTag = playTag;
  }

  public void setPlayPosition(int playPosition) {
    this.playPosition = playPosition;
  }

  public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
    this.videoAllCallBack = videoAllCallBack;
  }
}
