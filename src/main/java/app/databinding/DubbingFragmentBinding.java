/*
 * DubbingFragmentBindingImpl fills these fields from its mapped bindings array: the text editor,
 * player controls, emotion list, dubber info views and the action text views. The constructor
 * takes every mapped view in one fixed order and stores the emotion list and seek bar under names
 * that differ from their parameters. The same implementation provides setBean and setListener,
 * each of which stores its value, sets a dirty bit and requests a rebind. getBean reads back the
 * dubber field that setBean writes.
 */
package app.databinding;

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
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DubberDetailsBean;
import com.bellelin.arch.utils.NoRepeatClickListener;

/**
 * Holds the views of the dubbing fragment layout plus two bindable variables; subclasses fill the
 * fields from the inflated view tree.
 */
public abstract class DubbingFragmentBinding extends ViewDataBinding {
    @NonNull
    public final EditText etDubbingContent;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so hiding this
     * group hides the player controls as a set.
     */
    @NonNull
    public final Group groupPlayer;

    @NonNull
    public final ImageView ivAudioController;

    @NonNull
    public final TextView tvAudioDuration;

    @NonNull
    public final RoundedImageView vAvatar;

    /**
     * This field holds the rvEmotion constructor argument under a different name.
     */
    @NonNull
    public final RecyclerView emotionList;

    /**
     * This field holds the sbAudio constructor argument under a different name.
     */
    @NonNull
    public final SeekBar audioSeekBar;

    @NonNull
    public final TextView tvDubbingBgm;

    @NonNull
    public final TextView tvEmotions;

    @NonNull
    public final TextView tvDubberIntro;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvClearTxt;

    @NonNull
    public final TextView tvEditDubber;

    @NonNull
    public final TextView tvInsertTime;

    @NonNull
    public final TextView tvGenerateDubbing;

    @NonNull
    public final TextView tvDubbingSetup;

    @NonNull
    public final TextView tvImportTxt;

    @NonNull
    public final TextView tvSaveDubbing;

    @NonNull
    public final TextView tvRegenerateDubbing;

    @NonNull
    public final TextView tvDubbingTemplate;

    @NonNull
    public final TextView tvTxtNum;

    /**
     * This field is null until setBean runs; the accessors use the name "bean" while the field
     * itself is named dubber.
     */
    @Bindable
    public DubberDetailsBean dubber;

    /**
     * Every clickable view in DubbingFragmentBindingImpl forwards to this listener, and clicks are
     * dropped while it is null.
     */
    @Bindable
    public NoRepeatClickListener listener;

    /**
     * The argument order must match the slot casts in DubbingFragmentBindingImpl. Swapping two of
     * the many TextView arguments would still compile but would bind the wrong views.
     */
    public DubbingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clDubberInfo, ConstraintLayout clDubbingContent, EditText etDubbingContent, Group groupPlayer, ImageView ivAudioController, RoundedImageView vAvatar, ImageView ivBack, LinearLayoutCompat llDubbingSetting, RecyclerView rvEmotion, SeekBar sbAudio, View topView, TextView tvAudioDuration, TextView tvDubbingBgm, TextView tvEmotions, TextView tvDubberIntro, TextView tvNickname, TextView tvClearTxt, TextView tvEditDubber, TextView tvInsertTime, TextView tvGenerateDubbing, TextView tvDubbingSetup, TextView tvImportTxt, TextView tvSaveDubbing, TextView tvRegenerateDubbing, TextView tvDubbingTemplate, TextView tvTxtNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDubbingContent = etDubbingContent;
        this.groupPlayer = groupPlayer;
        this.ivAudioController = ivAudioController;
        this.vAvatar = vAvatar;
        this.emotionList = rvEmotion;
        this.audioSeekBar = sbAudio;
        this.tvAudioDuration = tvAudioDuration;
        this.tvDubbingBgm = tvDubbingBgm;
        this.tvEmotions = tvEmotions;
        this.tvDubberIntro = tvDubberIntro;
        this.tvNickname = tvNickname;
        this.tvClearTxt = tvClearTxt;
        this.tvEditDubber = tvEditDubber;
        this.tvInsertTime = tvInsertTime;
        this.tvGenerateDubbing = tvGenerateDubbing;
        this.tvDubbingSetup = tvDubbingSetup;
        this.tvImportTxt = tvImportTxt;
        this.tvSaveDubbing = tvSaveDubbing;
        this.tvRegenerateDubbing = tvRegenerateDubbing;
        this.tvDubbingTemplate = tvDubbingTemplate;
        this.tvTxtNum = tvTxtNum;
    }

    public abstract void setListener(@Nullable NoRepeatClickListener listener);

    /**
     * In DubbingFragmentBindingImpl this assigns the dubber field, sets dirty bit 0x1 and requests
     * a rebind.
     */
    public abstract void setBean(@Nullable DubberDetailsBean bean);

    /**
     * This returns the field directly, so it also reflects any direct assignment to dubber made
     * without setBean.
     */
    public DubberDetailsBean getBean() {
        return dubber;
    }
}
