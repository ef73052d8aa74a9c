/*
 * Binds a DubberDetailsBean to a dubber profile screen that also contains an included title bar.
 * setDubber stores the bean and sets bit 0x2; executeBindings reads avatar, nickname, intro, demo
 * text, rate and emotion data, derives a level icon and an emotion-count text, writes six views,
 * and then runs the included title's bindings. The included TitleBarBinding is local field 0,
 * whose full change sets bit 0x1, and invalidation, pending checks and the lifecycle owner are all
 * passed down to it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bellelin.flash.R;

public class DubberDetailsBindingImpl extends DubberDetailsBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: 0 is the root, 1 to 6 are the views written by expressions (ivLevel is
        // 4), 7 is the included title and 8 to 16 come from the id map below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The included title sits at slot 7 under the root (index 0), and the constructor casts
        // that slot to TitleBarBinding.
        sIncludes.setIncludes(0,
                new String[]{"include_flash_title"}, new int[]{7},
                new int[]{com.bellelin.flash.R.layout.include_flash_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.bellelin.flash.R.id.top_view, 8);
        sViewsWithIds.put(com.bellelin.flash.R.id.cl_dubber_info, 9);
        sViewsWithIds.put(com.bellelin.flash.R.id.iv_collect, 10);
        sViewsWithIds.put(com.bellelin.flash.R.id.rv_tags, 11);
        sViewsWithIds.put(com.bellelin.flash.R.id.view_line, 12);
        sViewsWithIds.put(com.bellelin.flash.R.id.rv_emotion, 13);
        sViewsWithIds.put(com.bellelin.flash.R.id.rv_video, 14);
        sViewsWithIds.put(com.bellelin.flash.R.id.rv_template, 15);
        sViewsWithIds.put(com.bellelin.flash.R.id.tv_dubbing_now, 16);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView ivLevel;

    public DubberDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DubberDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the included title, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (TitleBarBinding) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.view.View) bindings[12]
                );
        this.ivAvatar.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivLevel = (android.widget.ImageView) bindings[4];
        this.ivLevel.setTag(null);
        // Makes this binding the container of the included title binding.
        setContainedBinding(this.includedTitle);
        this.tvDemoText.setTag(null);
        this.tvEmotionCount.setTag(null);
        this.tvIntro.setTag(null);
        this.tvNickname.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title also counts, because executeBindings runs that
        // binding at the end of every pass.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the invalidate-all bit (0x4) is set; the 0x6 mask used below includes it, so
            // every dubber-derived view is rewritten.
            mDirtyFlags = 4L;
        }
        // Invalidating the child too means the next executeBindingsOn call refreshes the title as
        // well.
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((TitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(TitleBarBinding includedTitle, int fieldId) {
        // Only a change to all of the title's properties (BR._all) sets bit 0x1; any other field
        // id is ignored and false is returned.
        if (fieldId == com.bellelin.flash.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that this binding and the included title share one lifecycle owner.
        this.includedTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDubber(com.bellelin.arch.model.bean.DubberDetailsBean Dubber) {
        this.mDubber = Dubber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the change under property id 2 before scheduling the rebind.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String demoText = null;
        java.lang.String dubberAvatar = null;
        boolean dubberHasEmotions = false;
        int dubberRate = 0;
        boolean dubberRateEq0 = false;
        boolean dubberRateEq1 = false;
        java.lang.String emotionsNumText = null;
        java.lang.String dubberNickname = null;
        com.bellelin.arch.model.bean.DubberDetailsBean dubber = this.mDubber;
        java.lang.String dubberIntro = null;
        android.graphics.drawable.Drawable levelDrawable = null;
        java.lang.String emotionCountText = null;

        // Mask 0x6 is the dubber bit or invalidate-all. With a null dubber every value keeps its
        // default: strings null, rate 0 and hasEmotions false.
        if ((dirtyFlags & 0x6L) != 0) {

                if (dubber != null) {
                    // read dubber.hasEmotions
                    dubberHasEmotions = dubber.hasEmotions();
                    // read dubber.rate
                    dubberRate = dubber.getRate();
                    // read dubber.demoText
                    demoText = dubber.getDemoText();
                    // read dubber.intro
                    dubberIntro = dubber.getIntro();
                    // read dubber.avatar
                    dubberAvatar = dubber.getAvatar();
                    // read dubber.nickname
                    dubberNickname = dubber.getNickname();
                }

            // These branch bits are set only in the local copy, never stored back; they choose
            // which sub-expressions below are computed in this pass.
            if((dirtyFlags & 0x6L) != 0) {
                if(dubberHasEmotions) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read dubber.rate == 0
                dubberRateEq0 = (dubberRate) == (0);
            if((dirtyFlags & 0x6L) != 0) {
                if(dubberRateEq0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Bit 0x100 is set only when hasEmotions is true, so the count text is built only then.
        // The count sits between a fixed prefix and a fixed suffix; for 5 emotions the text is the
        // prefix, then 5, then the suffix.
        if ((dirtyFlags & 0x100L) != 0) {

                        // read dubber.emotionsNum
                        emotionsNumText = "\uff08" + (dubber != null ? dubber.getEmotionsNum() : 0) + "\u79cd\u60c5\u7eea\uff09";
        }
        // Bit 0x20 means rate is not 0, and only then is rate compared with 1. Example: rate 1
        // loads icon_level_a_dubber, while rate 3 or -1 loads icon_super_dubber.
        if ((dirtyFlags & 0x20L) != 0) {

                // read dubber.rate == 1
                dubberRateEq1 = (dubberRate) == (1);
            if((dirtyFlags & 0x20L) != 0) {
                if(dubberRateEq1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // The drawable is looked up through the level view's own context on each pass that
                // reaches this branch.
                if (dubberRateEq1) {
                        // read @drawable/icon_level_a_dubber
                        levelDrawable = AppCompatResources.getDrawable(ivLevel.getContext(), R.drawable.icon_level_a_dubber);
                }
                else {
                        // read @drawable/icon_super_dubber
                        levelDrawable = AppCompatResources.getDrawable(ivLevel.getContext(), R.drawable.icon_super_dubber);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Rate 0 clears the icon, so the level view shows no image. When the dubber is
                // null the rate defaults to 0, so the icon is cleared then too.
                if (dubberRateEq0) {
                    levelDrawable = null;
                }
                // Without emotions the text is the empty string rather than null. hasEmotions true
                // always implies bit 0x100, so emotionsNumText has been built by this point.
                if (dubberHasEmotions) {
                    emotionCountText = emotionsNumText;
                }
                else {
                    emotionCountText = "";
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Passes the avatar URL together with a placeholder drawable that is fetched from the
            // avatar view's context on each pass.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.ivAvatar, dubberAvatar, AppCompatResources.getDrawable(this.ivAvatar.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            this.ivLevel.setImageDrawable(levelDrawable);
            TextViewBindingAdapter.setText(this.tvDemoText, demoText);
            TextViewBindingAdapter.setText(this.tvEmotionCount, emotionCountText);
            TextViewBindingAdapter.setText(this.tvIntro, dubberIntro);
            // All six views are written on every pass that matches 0x6, even when only one value
            // changed.
            TextViewBindingAdapter.setText(this.tvNickname, dubberNickname);
        }
        // Runs on every pass, after this binding's own views and regardless of which bits were
        // set.
        executeBindingsOn(includedTitle);
    }
    // dirty flag: 0x1 includedTitle, 0x2 dubber, 0x4 invalidate all;
    // the higher bits record which branches of the rate and emotion expressions are evaluated
    public long mDirtyFlags = 0xffffffffffffffffL;
}
