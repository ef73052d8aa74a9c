/*
 * Binds the dubbing screen. The public constructor maps 28 view slots, and the private one hands
 * them to the parent, creates eleven click forwarders and schedules a full bind. setBean and
 * setListener store a variable, set a dirty bit and request a rebind. executeBindings reads and
 * clears the bits under the lock and updates only the views those bits cover. A dubber change
 * refreshes the avatar, nickname, intro, emotions and rate badge, while a full bind also attaches
 * the forwarders, which route through handleClick to whatever listener is set when the click
 * happens.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bellelin.arch.model.bean.DubberDetailsBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.arch.utils.NoRepeatClickListener;
import com.bellelin.flash.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import callback.ViewClickListener;
import androidx.databinding.DataBindingComponent;

public class DubbingFragmentBindingImpl extends DubbingFragmentBinding implements ViewClickListener.ClickHandler {
    /**
     * Slots 17 to 27 are views located by id; mapBindings resolves the remaining lower slots from
     * the layout itself. Both ranges must stay below the 28 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_view, 17);
        sViewsWithIds.put(R.id.iv_fragment_title, 18);
        sViewsWithIds.put(R.id.cl_dubbing_content, 19);
        sViewsWithIds.put(R.id.et_dubbing_content, 20);
        sViewsWithIds.put(R.id.tv_txt_num, 21);
        sViewsWithIds.put(R.id.cl_dubber_info, 22);
        sViewsWithIds.put(R.id.rv_emotion, 23);
        sViewsWithIds.put(R.id.ll_dubbing_setting, 24);
        sViewsWithIds.put(R.id.sb_audio, 25);
        sViewsWithIds.put(R.id.tv_audio_duration, 26);
        sViewsWithIds.put(R.id.group_player, 27);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * This is the rate badge image from slot 7; executeBindings gives it a level drawable, or null
     * for rate 0.
     */
    @NonNull
    public final ImageView mboundView7;
    // click listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback12;
    @NonNull
    public final android.view.View.OnClickListener mCallback9;
    @NonNull
    public final android.view.View.OnClickListener mCallback13;
    @NonNull
    public final android.view.View.OnClickListener mCallback10;
    @NonNull
    public final android.view.View.OnClickListener mCallback8;
    @NonNull
    public final android.view.View.OnClickListener mCallback14;
    @NonNull
    public final android.view.View.OnClickListener mCallback11;
    @NonNull
    public final android.view.View.OnClickListener mCallback7;
    @NonNull
    public final android.view.View.OnClickListener mCallback5;
    @NonNull
    public final android.view.View.OnClickListener mCallback4;
    @NonNull
    public final android.view.View.OnClickListener mCallback6;

    /**
     * The value 28 is the slot count, one more than the highest index in use (27, the player
     * group).
     */
    public DubbingFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, null, sViewsWithIds));
    }
    private DubbingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads one view's slot in the parent's parameter order. For example, slot 13
        // becomes ivAudioController, slot 4 the avatar and slot 21 tvTxtNum.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.EditText) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.ImageView) bindings[13]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.SeekBar) bindings[25]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            );
        // Setting these tags to null removes the markers mapBindings used to find the views.
        this.ivAudioController.setTag(null);
        this.vAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvDubbingBgm.setTag(null);
        this.tvEmotions.setTag(null);
        this.tvDubberIntro.setTag(null);
        this.tvNickname.setTag(null);
        this.tvClearTxt.setTag(null);
        this.tvEditDubber.setTag(null);
        this.tvInsertTime.setTag(null);
        this.tvGenerateDubbing.setTag(null);
        this.tvDubbingSetup.setTag(null);
        this.tvImportTxt.setTag(null);
        this.tvSaveDubbing.setTag(null);
        this.tvRegenerateDubbing.setTag(null);
        this.tvDubbingTemplate.setTag(null);
        // This links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback12 = new ViewClickListener(this, 9);
        // Each forwarder passes its index to handleClick. The field number differs from the index:
        // mCallback9 sends 6, and mCallback4 sends 1.
        mCallback9 = new ViewClickListener(this, 6);
        mCallback13 = new ViewClickListener(this, 10);
        mCallback10 = new ViewClickListener(this, 7);
        mCallback8 = new ViewClickListener(this, 5);
        mCallback14 = new ViewClickListener(this, 11);
        mCallback11 = new ViewClickListener(this, 8);
        mCallback7 = new ViewClickListener(this, 4);
        mCallback5 = new ViewClickListener(this, 2);
        mCallback4 = new ViewClickListener(this, 1);
        mCallback6 = new ViewClickListener(this, 3);
        // invalidateAll must run after the forwarders exist, because the full bind it schedules
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the "all" bit is set here. The dubber branches test the mask 0x5, so a full
                // invalidate also recomputes the dubber views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(@Nullable NoRepeatClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // executeBindings has no branch for 0x2 alone because handleClick reads the listener
            // field at click time. The bit only keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        // This reports the change to observers of this binding under the variable's property id.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable DubberDetailsBean Bean) {
        this.dubber = Bean;
        synchronized(this) {
            // Bit 0x1 makes the next pass rerun every branch guarded by the mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and resetting under the lock means a setter called during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dubber is read once so that all values in this pass come from the same bean, even if
        // setBean runs meanwhile.
        final DubberDetailsBean dubber = this.dubber;
        int dubberRate = 0;
        String dubberEmotionsStr = null;
        String dubberIntro = null;
        String dubberNickname = null;
        boolean isDubberRate0 = false;
        String dubberAvatar = null;
        Drawable rateDrawable = null;
        Drawable dubberRateDrawable = null;

        // With a null dubber every local keeps its default: rate 0 and null strings. The views
        // then get null text, a null avatar string and no badge.
        if ((dirtyFlags & 0x5L) != 0) {
            if (dubber != null) {
                dubberIntro = dubber.getIntro();
                dubberRate = dubber.getRate();
                dubberAvatar = dubber.getAvatar();
                dubberEmotionsStr = dubber.getEmotionsStr();
                dubberNickname = dubber.getNickname();
            }
            // The 0x10 and 0x8 bits record which rate branch applies, and the badge lookup below
            // tests 0x8.
            isDubberRate0 = (dubberRate) == (0);
            if (isDubberRate0) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }
        // This runs after the branch above has set dubberRate. For example, rate 1 selects
        // icon_level_a_dubber, while rate 2 or -3 selects icon_super_dubber.
        if ((dirtyFlags & 0x8L) != 0) {
            // the level badge is only looked up for a non-zero rate
            final boolean isDubberRate1 = (dubberRate) == (1);
            dirtyFlags |= isDubberRate1 ? 0x40L : 0x20L;
            rateDrawable = AppCompatResources.getDrawable(this.mboundView7.getContext(), isDubberRate1
                    ? R.drawable.icon_level_a_dubber
                    : R.drawable.icon_super_dubber);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // For rate 0 the badge becomes null; any other rate uses the drawable looked up above.
            dubberRateDrawable = isDubberRate0 ? null : rateDrawable;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The forwarders are final and never change, so they are attached only on a full bind.
            // The listener behind them is resolved when each click happens.
            this.ivAudioController.setOnClickListener(mCallback11);
            this.tvDubbingBgm.setOnClickListener(mCallback5);
            this.tvClearTxt.setOnClickListener(mCallback9);
            this.tvEditDubber.setOnClickListener(mCallback8);
            this.tvInsertTime.setOnClickListener(mCallback10);
            this.tvGenerateDubbing.setOnClickListener(mCallback7);
            this.tvDubbingSetup.setOnClickListener(mCallback12);
            this.tvImportTxt.setOnClickListener(mCallback4);
            this.tvSaveDubbing.setOnClickListener(mCallback6);
            this.tvRegenerateDubbing.setOnClickListener(mCallback13);
            this.tvDubbingTemplate.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The avatar string and a placeholder drawable, resolved from this view's context
                // on every dubber pass, are passed to DataBindUtils.loadImage.
                DataBindUtils.loadImage(this.vAvatar, dubberAvatar, AppCompatResources.getDrawable(this.vAvatar.getContext(), R.drawable.icon_dubber_avatar_placeholder));
                this.mboundView7.setImageDrawable(dubberRateDrawable);
                TextViewBindingAdapter.setText(this.tvEmotions, dubberEmotionsStr);
                TextViewBindingAdapter.setText(this.tvNickname, dubberNickname);
                TextViewBindingAdapter.setText(this.tvDubberIntro, dubberIntro);
        }
    }
    @Override
    public final void handleClick(int _methodIdx, @NonNull View targetView) {
        switch(_methodIdx) {

            case 1: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 3: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 4: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 2: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 5: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 6: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 7: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 8: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 9: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 10: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
            case 11: {
                // listener.invoke().isNotNull.onClick
                if (listener != null) {
                    listener.onClick(targetView);
                }
            }
            break;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dubber
        flag 1 (0x2L): listener
        flag 2 (0x4L): all
        flag 3 (0x8L): dubber.rate != 0
        flag 4 (0x10L): dubber.rate == 0
        flag 5 (0x20L): dubber.rate != 1
        flag 6 (0x40L): dubber.rate == 1
    flag mapping end*/
}
