/*
 * Binds a list of dubbed-video beans to rows of one view type, each with a video player, dubber
 * avatars, nickname, intro, collect icon and a pulsing same-dubbing label. Every bind gives each
 * clickable view a small listener that reports the row position, its bean and a click type to the
 * one listener held here. A bind with no payloads rebuilds the row and reconfigures its player,
 * while a bind with any payload only refreshes the collect icon.
 */
package app.dubbing;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.model.bean.DubberVideoBean;
import com.bellelin.arch.utils.GlideUtils;
import com.bellelin.flash.R;

import java.util.List;

public class VideoPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public List<DubberVideoBean> videos = null;
  public Context context = null;
  /**
   * This is read on each bind, so a listener set later reaches a row only when that row is next
   * fully bound. A null listener turns every row click into a no-op.
   */
  public OnItemClickListener listener;

  public VideoPagerAdapter(Context context, List<DubberVideoBean> videos) {
    this.videos = videos;
    this.context = context;
  }

  public interface OnItemClickListener {
    /**
     * clickType is 0 for either avatar or the nickname, 1 for collect and 2 for same dubbing.
     */
    void onItemClick(int position, DubberVideoBean videoDto, int clickType);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    VideoPagerViewHolder videoPagerViewHolder = (VideoPagerViewHolder) holder;
    DubberVideoBean bean = videos.get(position);
    OnItemClickListener clickListener = this.listener;

    String url = bean.getUrl();
    String title = bean.getTitle();
    // The poster goes into the holder's code-made ImageView, which the builder below installs as
    // the player thumbnail.
    GlideUtils.LoadImage(videoPagerViewHolder.thumbImage, bean.getPoster());
    // getDubber() must not be null; that one dubber supplies the nickname and both avatars.
    videoPagerViewHolder.dubberName.setText(bean.getDubber().getNickname());
    videoPagerViewHolder.videoTitle.setText(bean.getIntro());
    GlideUtils.LoadImage(videoPagerViewHolder.dubberAvatar, bean.getDubber().getAvatar());
    GlideUtils.LoadImage(videoPagerViewHolder.footDubberAvatar, bean.getDubber().getAvatar());
    videoPagerViewHolder.collectIcon.setSelected(bean.isCollect());

    //设置点击事件，逻辑全部缴给外面的处理，适配器只处理UI即可
    //头部大头像的点击
    videoPagerViewHolder.dubberAvatar.setOnClickListener(new AvatarClickListener(clickListener, position, bean));
    //底部小头像，功能同上
    videoPagerViewHolder.footDubberAvatar.setOnClickListener(new FootAvatarClickListener(clickListener, position, bean));
    //配音师昵称的点击
    videoPagerViewHolder.dubberName.setOnClickListener(new NicknameClickListener(clickListener, position, bean));
    //收藏按钮的点击
    videoPagerViewHolder.collectIcon.setOnClickListener(new CollectClickListener(clickListener, position, bean));
    //同款配音的点击
    videoPagerViewHolder.sameDubbingText.setOnClickListener(new SameDubbingClickListener(clickListener, position, bean));
    // Pulses the same-dubbing label from 100% to 80% scale and back, one second per cycle,
    // repeating forever. A new set is started on every full bind, in place of the holder's last one.
    AnimatorSet scaleAnimation = new AnimatorSet();
    ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(videoPagerViewHolder.sameDubbingText, "scaleX", 1.0f, 0.80f, 1.0f);
    ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(videoPagerViewHolder.sameDubbingText, "scaleY", 1.0f, 0.80f, 1.0f);
    scaleAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
    scaleAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
    scaleAnimation.setDuration(1000);
    scaleAnimation.play(scaleAnimatorX).with(scaleAnimatorY);
    if (videoPagerViewHolder.scaleAnimation != null) videoPagerViewHolder.scaleAnimation.cancel();
    videoPagerViewHolder.scaleAnimation = scaleAnimation;
    scaleAnimation.start();

    // The holder's builder persists across binds, so every option is set again here before build
    // applies them to the row's player. setPlayPosition records this row's index with the player.
    videoPagerViewHolder
            .playerBuilder
            .setIsTouchWiget(false)
            .setThumbImageView(videoPagerViewHolder.thumbImage)
            .setUrl(url).setVideoTitle(title)
            .setCacheWithPlay(false)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setPlayTag("RecyclerView2List")
            .setShowFullAnimation(true)//打开动画
            .setNeedLockFull(false)
            .setPlayPosition(position)
            .setVideoAllCallBack(new FullscreenCallback(videoPagerViewHolder))
            .build(videoPagerViewHolder.videoPlayer);
    //隐藏标题和返回按钮
    videoPagerViewHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);
    // These are hidden after build, so the embedded player shows no header. The fullscreen button
    // gets this row's listener, replacing any earlier one.
    videoPagerViewHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
    videoPagerViewHolder.videoPlayer.getFullscreenButton().setOnClickListener(new FullscreenClickListener(videoPagerViewHolder));
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    // The row is inflated with the adapter's context and not attached, since RecyclerView adds the
    // row view itself.
    LayoutInflater inflater = LayoutInflater.from(this.context);
    View view = inflater.inflate(R.layout.video_play_recycler_item, viewGroup, false);
    return new VideoPagerViewHolder(this.context, view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
    // Any non-empty payload, whatever it holds, counts as a collect change. For example,
    // notifyItemChanged(3, x) only re-reads isCollect of item 3, leaving the player, listeners and
    // animation as they were.
    if (payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      VideoPagerViewHolder videoPagerViewHolder = (VideoPagerViewHolder) holder;
      DubberVideoBean bean = videos.get(position);
      videoPagerViewHolder.collectIcon.setSelected(bean.isCollect());
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Every row has one type, so each holder made by onCreateViewHolder can be cast to
    // VideoPagerViewHolder.
    return 1;
  }

  @Override
  public int getItemCount() {
    // A null list shows zero rows instead of throwing.
    return videos == null ? 0 : videos.size();
  }

}
