/*
 * Renders a DubberDetailsBean into the dubbing edit screen and routes ten button clicks to one
 * NoRepeatClickListener. Setters store a value, set a bit in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then snapshots and clears the bits, derives the avatar,
 * nickname, intro, emotion count text and level icon from the bean, and on a full refresh also
 * attaches the click listeners. Bits above 0x8 are set only in its local copy, recording which
 * branch of each conditional is live. The included title binding is invalidated, refreshed and
 * given the lifecycle owner alongside this one.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.AudioBean;
import com.bellelin.arch.model.bean.DubberDetailsBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.flash.R;

import callback.ViewClickListener;

import java.util.List;

/**
 * Implementation for the dubbing edit layout. Click ids 1 to 10 each map to one view and all go
 * to mClickListener.
 */
public class DubbingEditActivityBindingImpl extends DubbingEditActivityBinding implements ViewClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
public static final SparseIntArray sViewsWithIds;
  static {
    // Sizes the include table for all 27 mapped views and records that the root, slot 0, includes
    // the title layout, whose binding goes into slot 16.
    sIncludes = new ViewDataBinding.IncludedLayouts(27);
    sIncludes.setIncludes(0, 
        new String[] {"include_flash_title"},
        new int[] {16},
        new int[] {R.layout.include_flash_title});
    // Views with ids but no binding expression are found by id and placed in slots 17 to 26.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.top_view, 17);
    sViewsWithIds.put(R.id.cl_dubber_info, 18);
    sViewsWithIds.put(R.id.rv_emotion, 19);
    sViewsWithIds.put(R.id.cl_dubbing_content, 20);
    sViewsWithIds.put(R.id.et_dubbing_content, 21);
    sViewsWithIds.put(R.id.tv_txt_num, 22);
    sViewsWithIds.put(R.id.ll_dubbing_setting, 23);
    sViewsWithIds.put(R.id.sb_audio, 24);
    sViewsWithIds.put(R.id.tv_audio_duration, 25);
    sViewsWithIds.put(R.id.group_player, 26);
  }
  // views
  @NonNull
public final ConstraintLayout rootLayout;
  @NonNull
public final ImageView ivDubberLevelIcon;
  // listeners
  @Nullable
public final View.OnClickListener mCallback7;
  @Nullable
public final View.OnClickListener mCallback2;
  @Nullable
public final View.OnClickListener mCallback8;
  @Nullable
public final View.OnClickListener mCallback3;
  @Nullable
public final View.OnClickListener mCallback1;
  @Nullable
public final View.OnClickListener mCallback9;
  @Nullable
public final View.OnClickListener mCallback4;
  @Nullable
public final View.OnClickListener mCallback10;
  @Nullable
public final View.OnClickListener mCallback6;
  @Nullable
public final View.OnClickListener mCallback5;

  public DubbingEditActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps all 27 views under root, inflating the included title into slot 16, and passes the
    // array to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private DubbingEditActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field slot is reserved; onFieldChange maps its id 0 to the title binding.
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[18]
      , (ConstraintLayout) bindings[20]
      , (EditText) bindings[21]
      , (Group) bindings[26]
      , (TitleBarBinding) bindings[16]
      , (ImageView) bindings[12]
      , (RoundedImageView) bindings[1]
      , (LinearLayoutCompat) bindings[23]
      , (RecyclerView) bindings[19]
      , (SeekBar) bindings[24]
      , (View) bindings[17]
      , (TextView) bindings[25]
      , (TextView) bindings[7]
      , (TextView) bindings[3]
      , (TextView) bindings[6]
      , (TextView) bindings[2]
      , (TextView) bindings[10]
      , (TextView) bindings[9]
      , (TextView) bindings[11]
      , (TextView) bindings[5]
      , (TextView) bindings[13]
      , (TextView) bindings[8]
      , (TextView) bindings[14]
      , (TextView) bindings[15]
      , (TextView) bindings[22]
      );
    // Links the title binding to this one so a rebind request from the title is handled through
    // this binding's pass.
    setContainedBinding(this.includeTitle);
    this.ivAudioController.setTag(null);
    this.ivAvatar.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.ivDubberLevelIcon = (ImageView) bindings[4];
    this.ivDubberLevelIcon.setTag(null);
    this.tvInsertTime.setTag(null);
    this.tvEmotionCount.setTag(null);
    this.tvIntro.setTag(null);
    this.tvNickname.setTag(null);
    this.tvDubbingBgm.setTag(null);
    this.tvDubbingSetup.setTag(null);
    this.tvDubbingTemplate.setTag(null);
    this.tvEditDubber.setTag(null);
    this.tvGenerateDubbing.setTag(null);
    this.tvClearTxt.setTag(null);
    this.tvSaveDubbing.setTag(null);
    this.tvRegenerateDubbing.setTag(null);
    setRootTag(root);
    // listeners
    mCallback7 = new ViewClickListener(this, 7);
    // Each ViewClickListener carries the id that handleClick switches on; which view gets which id
    // is decided in executeBindings.
    mCallback2 = new ViewClickListener(this, 2);
    mCallback8 = new ViewClickListener(this, 8);
    mCallback3 = new ViewClickListener(this, 3);
    mCallback1 = new ViewClickListener(this, 1);
    mCallback9 = new ViewClickListener(this, 9);
    mCallback4 = new ViewClickListener(this, 4);
    mCallback10 = new ViewClickListener(this, 10);
    mCallback6 = new ViewClickListener(this, 6);
    mCallback5 = new ViewClickListener(this, 5);
    // Sets the full-refresh bit so the first pass attaches listeners and fills the details even
    // before any setter runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit; assigning rather than OR-ing also replaces the all-ones
        // start value of mDirtyFlags and any pending bits, since a full pass recomputes everything
        // anyway.
        mDirtyFlags = 0x8L;
    }
    // The title binding keeps its own flags, so it has to be invalidated separately.
    includeTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the title counts as pending here, since this binding's pass runs the title's
    // bindings too.
    if (includeTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setDubberDetails(@Nullable DubberDetailsBean DubberDetails) {
    this.mDubberDetails = DubberDetails;
    synchronized(this) {
      // Bit 0x2 marks the bean as changed; together with 0x8 it forms the 0xa mask that drives all
      // detail views.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable NoRepeatClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      // Bit 0x4 is recorded, but the 0xa mask leaves it out because handleClick reads
      // mClickListener at click time.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner to the title binding so both observe under one lifecycle.
    includeTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeTitle((TitleBarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludeTitle(TitleBarBinding IncludeTitle, int fieldId) {
    // field id 0 stands for "all properties"
    if (fieldId == 0) {
      synchronized(this) {
          // Any change on the title binding sets bit 0x1; no expression here tests that bit, and
          // executeBindingsOn refreshes the title on each pass.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear the flags under the lock; later branch bits are OR'd into the local copy
    // only, so they never leak into the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass works on one bean even if a setter swaps it
    // meanwhile.
    DubberDetailsBean dubberDetails = mDubberDetails;
    java.lang.String dubberDetailsIntro = null;
    int dubberDetailsRate = 0;
    java.lang.String dubberDetailsNickname = null;
    int rateIcon = 0;
    java.lang.String dubberDetailsAvatar = null;
    boolean showLevelIcon = false;
    boolean rate1 = false;
    boolean dubberDetailsHasEmotions = false;

    // Runs when the bean changed (0x2) or a full refresh is pending (0x8). With a null bean every
    // read keeps its default: no intro, nickname or avatar, rate 0 and no emotions.
    if ((dirtyFlags & 0xaL) != 0) {



                if (dubberDetails != null) {
                    // read dubberDetails.intro
                    dubberDetailsIntro = dubberDetails.getIntro();
                    // read dubberDetails.hasEmotions
                    dubberDetailsHasEmotions = dubberDetails.hasEmotions();
                    // read dubberDetails.rate
                    dubberDetailsRate = dubberDetails.getRate();
                    // read dubberDetails.avatar
                    dubberDetailsAvatar = dubberDetails.getAvatar();
                    // read dubberDetails.nickname
                    dubberDetailsNickname = dubberDetails.getNickname();
                }
        // Marks which branch of the emotion text is live: 0x20 when the bean has emotions, so the
        // count string is built below, otherwise 0x10 and the text stays empty.
        if((dirtyFlags & 0xaL) != 0) {
            if(dubberDetailsHasEmotions) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }


                // read dubberDetails.rate == 0
                rate1 = (dubberDetailsRate) == (0);
        // A rate of 0 means no level icon; recording 0x200 skips loading a drawable, while 0x100
        // lets the next block pick one.
        if((dirtyFlags & 0xaL) != 0) {
            if(rate1) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
    }
    java.lang.String stringFormatDubberDetailsEmotion1 = null;
    // Builds the count text from the size of the emotion list, or 0 when the list is null, between
    // a fixed prefix and suffix; a list of 3 items puts 3 in the middle.
    if ((dirtyFlags & 0x20L) != 0) {
                List<AudioBean> dubberDetailsEmotionAudioList = null;
                if (dubberDetails != null) {
                    // read dubberDetails.emotionAudioList
                    dubberDetailsEmotionAudioList = dubberDetails.getEmotionAudioList();
                }


                // read ("（") + (dubberDetails.emotionAudioList != null ? dubberDetails.emotionAudioList.size() : 0) + ("种情绪）")
                stringFormatDubberDetailsEmotion1 = ("（") + (dubberDetailsEmotionAudioList != null ? dubberDetailsEmotionAudioList.size() : 0) + ("种情绪）");
    }
    Drawable drawableGetDrawableIvDubberLevelIconContextRateIcon = null;
    // Only reached for a nonzero rate. Rate 1 picks icon_level_a_dubber; any other nonzero rate,
    // such as 2 or -1, picks icon_super_dubber. Bits 0x80 and 0x40 record the choice.
    if ((dirtyFlags & 0x100L) != 0) {

                // read dubberDetails.rate == 1
                showLevelIcon = (dubberDetailsRate) == (1);
        if((dirtyFlags & 0x100L) != 0) {
            if(showLevelIcon) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

                // read dubberDetails.rate == 1 ? @drawable/icon_level_a_dubber : @drawable/icon_super_dubber
                rateIcon = showLevelIcon ? R.drawable.icon_level_a_dubber : R.drawable.icon_super_dubber;

                // AppCompatResources resolves the drawable with the icon view's context, which
                // also handles vector drawables on older platform versions.
                drawableGetDrawableIvDubberLevelIconContextRateIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(ivDubberLevelIcon.getContext(), rateIcon);
    }

    java.lang.String emotionCountText = null;
    Drawable levelIconDrawable = null;
    // Combines the branch results. Rate 0 makes rate1 true and the icon null, so the level icon is
    // cleared; rate 1 gives the level A drawable; rate 5 gives the super drawable. Without
    // emotions the count text is empty rather than a zero count.
    if ((dirtyFlags & 0xaL) != 0) {

                // read dubberDetails.hasEmotions ? (emotion count text) : ("")
                emotionCountText = dubberDetailsHasEmotions ? stringFormatDubberDetailsEmotion1 : "";
                // read dubberDetails.rate == 0 ? null : (level icon)
                levelIconDrawable = rate1 ? null : drawableGetDrawableIvDubberLevelIconContextRateIcon;
    }
    // Listeners are attached only on a full refresh, since the callback objects never change. Ids
    // map as edit dubber 1, insert time 2, clear text 3, setup 4, bgm 5, template 6, audio
    // controller 7, generate 8, save 9, regenerate 10.
    if ((dirtyFlags & 0x8L) != 0) {

                this.ivAudioController.setOnClickListener(mCallback7);
                this.tvInsertTime.setOnClickListener(mCallback2);
                this.tvDubbingBgm.setOnClickListener(mCallback5);
                this.tvDubbingSetup.setOnClickListener(mCallback4);
                this.tvDubbingTemplate.setOnClickListener(mCallback6);
                this.tvEditDubber.setOnClickListener(mCallback1);
                this.tvGenerateDubbing.setOnClickListener(mCallback8);
                this.tvClearTxt.setOnClickListener(mCallback3);
                this.tvSaveDubbing.setOnClickListener(mCallback9);
                this.tvRegenerateDubbing.setOnClickListener(mCallback10);
    }
    if ((dirtyFlags & 0xaL) != 0) {

            // Loads the avatar URL through the app's image helper with a placeholder drawable; the
            // avatar read from the bean, null when there is no bean, is passed on as is.
            DataBindUtils.loadImage(this.ivAvatar, dubberDetailsAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.icon_dubber_avatar_placeholder));

            this.ivDubberLevelIcon.setImageDrawable(levelIconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmotionCount, emotionCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvIntro, dubberDetailsIntro);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, dubberDetailsNickname);
    }
    // Runs the title binding's pending work as part of this pass, whatever bits were set here.
    executeBindingsOn(includeTitle);
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    // Called by each ViewClickListener with its id and the clicked view. Every case does the same:
    // it reads mClickListener into a local and calls onClick only when that is non-null, so clicks
    // before setClickListener are dropped. Unknown ids reach default and do nothing.
    switch(sourceId) {
        case 1: {
            // localize variables for thread safety
            NoRepeatClickListener clickListener1 = mClickListener;
            boolean clickListener1JavaLangObjectNull = false;
            clickListener1JavaLangObjectNull = (clickListener1) != (null);
            if (clickListener1JavaLangObjectNull) {
                clickListener1.onClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            NoRepeatClickListener clickListener2 = mClickListener;
            boolean clickListener2JavaLangObjectNull = false;
            clickListener2JavaLangObjectNull = (clickListener2) != (null);
            if (clickListener2JavaLangObjectNull) {
                clickListener2.onClick(callbackArg_0);
            }
            break;
        }
        case 3: {
            NoRepeatClickListener clickListener3 = mClickListener;
            boolean clickListener3JavaLangObjectNull = false;
            clickListener3JavaLangObjectNull = (clickListener3) != (null);
            if (clickListener3JavaLangObjectNull) {
                clickListener3.onClick(callbackArg_0);
            }
            break;
        }
        case 4: {
            NoRepeatClickListener clickListener4 = mClickListener;
            boolean clickListener4JavaLangObjectNull = false;
            clickListener4JavaLangObjectNull = (clickListener4) != (null);
            if (clickListener4JavaLangObjectNull) {
                clickListener4.onClick(callbackArg_0);
            }
            break;
        }
        case 5: {
            NoRepeatClickListener clickListener5 = mClickListener;
            boolean clickListener5JavaLangObjectNull = false;
            clickListener5JavaLangObjectNull = (clickListener5) != (null);
            if (clickListener5JavaLangObjectNull) {
                clickListener5.onClick(callbackArg_0);
            }
            break;
        }
        case 6: {
            NoRepeatClickListener clickListener6 = mClickListener;
            boolean clickListener6JavaLangObjectNull = false;
            clickListener6JavaLangObjectNull = (clickListener6) != (null);
            if (clickListener6JavaLangObjectNull) {
                clickListener6.onClick(callbackArg_0);
            }
            break;
        }
        case 7: {
            NoRepeatClickListener clickListener7 = mClickListener;
            boolean clickListener7JavaLangObjectNull = false;
            clickListener7JavaLangObjectNull = (clickListener7) != (null);
            if (clickListener7JavaLangObjectNull) {
                clickListener7.onClick(callbackArg_0);
            }
            break;
        }
        case 8: {
            NoRepeatClickListener clickListener8 = mClickListener;
            boolean clickListener8JavaLangObjectNull = false;
            clickListener8JavaLangObjectNull = (clickListener8) != (null);
            if (clickListener8JavaLangObjectNull) {
                clickListener8.onClick(callbackArg_0);
            }
            break;
        }
        case 9: {
            NoRepeatClickListener clickListener9 = mClickListener;
            boolean clickListener9JavaLangObjectNull = false;
            clickListener9JavaLangObjectNull = (clickListener9) != (null);
            if (clickListener9JavaLangObjectNull) {
                clickListener9.onClick(callbackArg_0);
            }
            break;
        }
        case 10: {
            NoRepeatClickListener clickListener10 = mClickListener;
            boolean clickListener10JavaLangObjectNull = false;
            clickListener10JavaLangObjectNull = (clickListener10) != (null);
            if (clickListener10JavaLangObjectNull) {
                clickListener10.onClick(callbackArg_0);
            }
            break;
        }
        default:
            break;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): includeTitle
      flag 1 (0x2L): dubberDetails
      flag 2 (0x4L): clickListener
      flag 3 (0x8L): null
      flag 4 (0x10L): dubberDetails.hasEmotions ? ... : ""  (false)
      flag 5 (0x20L): dubberDetails.hasEmotions ? ... : ""  (true)
      flag 6 (0x40L): dubberDetails.rate == 1 ? @drawable/icon_level_a_dubber : @drawable/icon_super_dubber  (false)
      flag 7 (0x80L): dubberDetails.rate == 1 ? @drawable/icon_level_a_dubber : @drawable/icon_super_dubber  (true)
      flag 8 (0x100L): dubberDetails.rate == 0 ? null : ...  (false)
      flag 9 (0x200L): dubberDetails.rate == 0 ? null : ...  (true)
  flag mapping end*/
}
