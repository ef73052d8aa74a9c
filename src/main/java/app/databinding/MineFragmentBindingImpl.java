/*
 * Drives a screen from a view model whose user is observed as LiveData, plus one click listener
 * shared by seven views. setViewModel, setClickListener and user changes each OR in a dirty bit
 * and request a rebind. executeBindings copies and clears the bits, re-registers the user
 * LiveData, derives texts, visibilities and drawables from the current user, and pushes them to
 * the views. Click wiring is applied only on the invalidate pass, and handleClick passes a click
 * from any of the seven source ids to whatever listener is set at that moment.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bellelin.flash.R;

public class MineFragmentBindingImpl extends MineFragmentBindingBase  implements callback.ViewClickListener.ClickHandler {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views are found by id only (slots 8 to 10); slots 1 to 7 are located through
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.view_top, 9);
        sViewsWithIds.put(R.id.rv_mine_menus, 10);
    }
    /**
     * Bits are 0x1 user value changed, 0x2 view model set, 0x4 click listener set and 0x8 full
     * invalidate; higher bits are set only in executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * The seven callbacks are built once in the constructor with source ids 1 to 7, and the same
     * objects are attached on every invalidate pass.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    public MineFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private MineFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the user LiveData.
        super(bindingComponent, root, 1
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            );
        // Clears the binding tags on the seven bound views and the root, before the root is tagged
        // with this binding.
        this.avatarView.setTag(null);
        this.headerIcon.setTag(null);
        // The root is not passed to the base constructor, so this class keeps its own root field.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameText.setTag(null);
        this.tagText.setTag(null);
        this.idText.setTag(null);
        this.levelText.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new callback.ViewClickListener(this, 4);
        mCallback2 = new callback.ViewClickListener(this, 2);
        mCallback7 = new callback.ViewClickListener(this, 7);
        mCallback5 = new callback.ViewClickListener(this, 5);
        mCallback3 = new callback.ViewClickListener(this, 3);
        mCallback1 = new callback.ViewClickListener(this, 1);
        mCallback6 = new callback.ViewClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set; because the main mask 0xb includes it, one invalidate
                // recomputes every user-driven value and also wires the click listeners.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 takes the click listener and id 4 the view model; other ids return false, and a
        // value of the wrong type fails on the cast.
        if (1 == variableId) {
            setClickListener((com.bellelin.arch.utils.NoRepeatClickListener) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.bellelin.flash.ui.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.bellelin.arch.utils.NoRepeatClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x4 lies outside every mask that executeBindings checks, so this rebind updates
            // no view; the new listener still takes effect because handleClick reads the field at
            // click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bellelin.flash.ui.mine.MineViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in mask 0xb, so the next pass reads the new view model's user LiveData
            // and moves the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user LiveData registered in executeBindings; any other id is not
        // observed and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUser((androidx.lifecycle.MutableLiveData<com.bellelin.arch.data.UserBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUser(androidx.lifecycle.MutableLiveData<com.bellelin.arch.data.UserBean> ViewModelUser, int fieldId) {
        // Only field id 0 marks bit 0x1; returning true lets the base class schedule a rebind,
        // while other ids return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * All seven sources behave the same way: the listener field is read at click time, a null
     * listener drops the click, and the clicked view is passed on so one listener can tell the
     * sources apart.
     */
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.bellelin.arch.utils.NoRepeatClickListener listener = mClickListener;
                boolean listenerNotNull = (listener != null) ? true : false;
                if (listenerNotNull) {
                    // listener callback
                    listener.onClick(callbackArg_0); 
                }
                break;
            }
            case 2: {
                com.bellelin.arch.utils.NoRepeatClickListener listener = mClickListener;
                boolean listenerNotNull = (listener != null) ? true : false;
                if (listenerNotNull) {
                    // listener callback
                    listener.onClick(callbackArg_0); 
                }
                break;
            }
            case 3: {
                com.bellelin.arch.utils.NoRepeatClickListener listener = mClickListener;
                boolean listenerNotNull = (listener != null) ? true : false;
                if (listenerNotNull) {
                    // listener callback
                    listener.onClick(callbackArg_0); 
                }
                break;
            }
            case 4: {
                com.bellelin.arch.utils.NoRepeatClickListener listener = mClickListener;
                boolean listenerNotNull = (listener != null) ? true : false;
                if (listenerNotNull) {
                    // listener callback
                    listener.onClick(callbackArg_0); 
                }
                break;
            }
            case 5: {
                com.bellelin.arch.utils.NoRepeatClickListener listener = mClickListener;
                boolean listenerNotNull = (listener != null) ? true : false;
                if (listenerNotNull) {
                    // listener callback
                    listener.onClick(callbackArg_0); 
                }
                break;
            }
            case 6: {
                com.bellelin.arch.utils.NoRepeatClickListener listener = mClickListener;
                boolean listenerNotNull = (listener != null) ? true : false;
                if (listenerNotNull) {
                    // listener callback
                    listener.onClick(callbackArg_0); 
                }
                break;
            }
            case 7: {
                com.bellelin.arch.utils.NoRepeatClickListener listener = mClickListener;
                boolean listenerNotNull = (listener != null) ? true : false;
                if (listenerNotNull) {
                    // listener callback
                    listener.onClick(callbackArg_0); 
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock, so updates that arrive during the pass set fresh bits
            // and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserGetValueVipDueDate = null;
        com.bellelin.flash.ui.mine.MineViewModel viewModel = this.mViewModel;
        java.lang.String viewModelUserGetValueNickName = null;
        boolean viewModelUserGetValueVIP = false;
        android.graphics.drawable.Drawable viewModelUserGetValueVipGradeDrawable = null;
        android.graphics.drawable.Drawable levelTextDrawable = null;
        int balanceTextVisibility = 0;
        int idTextVisibility = 0;
        java.lang.String levelTextText = null;
        java.lang.String balanceTextText = null;
        com.bellelin.arch.data.UserBean viewModelUserGetValue = null;
        java.lang.String viewModelUserGetValueHeadUrl = null;
        java.lang.String avatarUrl = null;
        boolean viewModelUserGetValueIsNull = false;
        boolean viewModelUserGetValueNotNull = false;
        boolean viewModelUserGetValueVipGradeIsZero = false;
        androidx.lifecycle.LiveData<com.bellelin.arch.data.UserBean> viewModelUser = null;

        // Mask 0xb covers the user, view model and invalidate bits but not the listener bit 0x4.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.user
                viewModelUser = viewModel.getUser();
            }
            // Registering a null LiveData, which happens when there is no view model, drops any
            // earlier observation in slot 0.
            updateLiveDataRegistration(0, viewModelUser);


            if (viewModelUser != null) {
                // read viewModel.user.getValue()
                viewModelUserGetValue = viewModelUser.getValue();
            }

            viewModelUserGetValueIsNull = (viewModelUserGetValue == null);
            viewModelUserGetValueNotNull = (viewModelUserGetValue != null);
            // The derived bits from 0x10 to 0x20000 only steer which user fields are read below;
            // they are never stored back into mDirtyFlags.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelUserGetValueIsNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelUserGetValueNotNull) {
                        // For a non-null user, bits 0x20, 0x200 and 0x800 enable the reads of the
                        // due date, the nickname and the head URL.
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if (viewModelUserGetValue != null) {
                // read viewModel.user.getValue().isVIP()
                viewModelUserGetValueVIP = viewModelUserGetValue.isVIP();
            }
            // The values 0x0 and 0x8 used below are View.VISIBLE and View.GONE: a VIP user sees
            // the balance text and not the id text, and anyone else, including no user, sees the
            // reverse.
            if((dirtyFlags & 0xbL) != 0) {
                if(viewModelUserGetValueVIP) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }


                // read viewModel.user.getValue().isVIP() ? View.VISIBLE : View.GONE
                balanceTextVisibility = ((viewModelUserGetValueVIP) ? (0x0) : (0x8));
                // read viewModel.user.getValue().isVIP() ? View.GONE : View.VISIBLE
                idTextVisibility = ((viewModelUserGetValueVIP) ? (0x8) : (0x0));
        }

        if ((dirtyFlags & 0x20L) != 0) {
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().vipDueDate()
                    viewModelUserGetValueVipDueDate = viewModelUserGetValue.vipDueDate();
                }
        }

        if ((dirtyFlags & 0x200L) != 0) {
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().getNickName()
                    viewModelUserGetValueNickName = viewModelUserGetValue.getNickName();
                }
        }

        // Bit 0x40 means the user is non-null; the inner null guard still falls back to grade 0,
        // which would give no drawable.
        if ((dirtyFlags & 0x40L) != 0) {

                // read viewModel.user.getValue().getVipGrade() == 0
                viewModelUserGetValueVipGradeIsZero = ((viewModelUserGetValue != null ? viewModelUserGetValue.getVipGrade() : 0) == 0);
            // Example: grade 0 leaves no end drawable, while grade 2 uses the VIP label icon
            // loaded from the level text's context.
            if((dirtyFlags & 0x40L) != 0) {
                if(viewModelUserGetValueVipGradeIsZero) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


                // read viewModel.user.getValue().getVipGrade() == 0 ? null : @drawable/icon_label_vip_sel
                viewModelUserGetValueVipGradeDrawable = ((viewModelUserGetValueVipGradeIsZero) ? (null) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(levelText.getContext(), R.drawable.icon_label_vip_sel)));
        }

        if ((dirtyFlags & 0x800L) != 0) {
                if (viewModelUserGetValue != null) {
                    // read viewModel.user.getValue().getHeadUrl()
                    viewModelUserGetValueHeadUrl = viewModelUserGetValue.getHeadUrl();
                }
        }


        // With no user, the balance text becomes the empty string and the level text a fixed
        // string literal, and both the avatar URL and the level drawable are null.
        if ((dirtyFlags & 0xbL) != 0) {

                // read viewModel.user.getValue() != null ? viewModel.user.getValue().vipDueDate() : ""
                balanceTextText = ((viewModelUserGetValueNotNull) ? (viewModelUserGetValueVipDueDate) : (""));
                // read viewModel.user.getValue() == null ? null : vip grade drawable
                levelTextDrawable = ((viewModelUserGetValueIsNull) ? (null) : (viewModelUserGetValueVipGradeDrawable));
                // read viewModel.user.getValue() != null ? viewModel.user.getValue().getNickName() : login text
                levelTextText = ((viewModelUserGetValueNotNull) ? (viewModelUserGetValueNickName) : ("\u767b\u5f55"));
                // read viewModel.user.getValue() != null ? viewModel.user.getValue().getHeadUrl() : null
                avatarUrl = ((viewModelUserGetValueNotNull) ? (viewModelUserGetValueHeadUrl) : (null));
        }

        // Bit 0x8 is set only by invalidateAll, so the listeners are attached on the first pass
        // and after any later invalidate, never on a view model or user change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Source ids map to views as follows: 1 avatar, 2 level text, 3 balance text, 4 header
            // icon, 5 id text, 6 name text, 7 tag text.
            this.avatarView.setOnClickListener(mCallback1);
            this.headerIcon.setOnClickListener(mCallback4);
            this.nameText.setOnClickListener(mCallback6);
            this.tagText.setOnClickListener(mCallback7);
            this.idText.setOnClickListener(mCallback5);
            this.levelText.setOnClickListener(mCallback2);
            this.balanceText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The avatar placeholder is passed with every load, including when the URL is null.
            com.bellelin.arch.utils.DataBindUtils.loadImage(this.avatarView, avatarUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarView.getContext(), R.drawable.icon_profile_avatar));
            this.idText.setVisibility(idTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.levelText, levelTextDrawable);
            // The level text shows the nickname, not a level. Example: a VIP user with grade 3
            // gets the nickname with the VIP icon at its end, a visible balance text showing the
            // due date, and a hidden id text.
            this.levelText.setText(levelTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, balanceTextText);
            this.balanceText.setVisibility(balanceTextVisibility);
        }
    }
}
