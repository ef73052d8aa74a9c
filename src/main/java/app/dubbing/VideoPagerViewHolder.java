/*
 * Holds the views of one video row, looked up once from the inflated item. It also keeps per-row
 * objects the adapter reuses on each bind: an option builder for the player, an ImageView created
 * in code for the thumbnail, and the running label animation.
 */
package app.dubbing;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellelin.flash.R;
import com.bellelin.flash.SampleCoverVideo;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

public class VideoPagerViewHolder extends ItemViewHolder {
  public SampleCoverVideo videoPlayer;
  public ImageView collectIcon;

  public TextView videoTitle;
  public TextView dubberName;
  public ImageView dubberAvatar;

  public ImageView footDubberAvatar;
  /**
   * The adapter's context, also used to open fullscreen and to create the thumbnail view.
   */
  public Context context;

  public TextView sameDubbingText;
  public GSYVideoOptionBuilder playerBuilder;
  public ImageView thumbImage;
  /** The same-dubbing label's running pulse, cancelled when a bind starts a new one. */
  public AnimatorSet scaleAnimation;

  public VideoPagerViewHolder(Context context, View itemView) {
    super(itemView);
    this.context = context;
    videoPlayer = itemView.findViewById(R.id.video_player);
    collectIcon = itemView.findViewById(R.id.iv_collect);
    videoTitle = itemView.findViewById(R.id.tv_video_txt);
    dubberName = itemView.findViewById(R.id.tv_dubber_name);
    dubberAvatar = itemView.findViewById(R.id.iv_dubber_avatar);
    footDubberAvatar = itemView.findViewById(R.id.iv_foot_dubber_avatar);
    sameDubbingText = itemView.findViewById(R.id.tv_same_dubbing);
    // This view is not part of the layout; the adapter hands it to the player as its thumbnail.
    thumbImage = new ImageView(context);
    playerBuilder = new GSYVideoOptionBuilder();
  }
}
