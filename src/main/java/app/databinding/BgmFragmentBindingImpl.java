/*
 * Binds the BGM fragment layout to a BgmViewModel. It observes the view model's selected-BGM
 * LiveData and shows that bean's cover, title and duration in a player bar, which is hidden while
 * no bean is selected. setViewModel, invalidateAll and the LiveData callback in onFieldChange each
 * record a change as a bit in dirtyFlags. requestRebind later runs executeBindings, which takes
 * those bits and clears them before updating views. The included title layout is a child binding;
 * invalidation, pending state, lifecycle owner and execution are all passed on to it alongside
 * this binding's own.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.BgmBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.flash.R;
import com.bellelin.flash.ui.bgm.BgmViewModel;

public class BgmFragmentBindingImpl extends BgmFragmentBinding {

    /**
     * Ten view slots in all; slot 0, the root, includes include_flash_title, whose binding fills
     * slot 5 and becomes llTitle.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Maps the ids of views that have no binding expression to slots 6 to 9, so mapBindings can
     * still find them by id.
     */
    public static final SparseIntArray viewIds;
    static {
        includes.setIncludes(0, new String[] {"include_flash_title"}, new int[] {5}, new int[] {R.layout.include_flash_title});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.top_view, 6);
        viewIds.put(R.id.tl_bgm, 7);
        viewIds.put(R.id.vp_bgm, 8);
        viewIds.put(R.id.iv_bgm_player, 9);
    }
    /**
     * The player bar from slot 1; its visibility follows whether a BGM is selected.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout clBgmPlayer;

    public BgmFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 10-element array indexed by slot, which the private
        // constructor then casts into typed fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private BgmFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of local observable fields: slot 0 is the included title binding and slot
        // 1 the selected-BGM LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
                , (LinearLayout) bindings[0]
                , (RoundedImageView) bindings[2]
                , (ImageView) bindings[9]
                , (TitleBarBinding) bindings[5]
                , (TabLayout) bindings[7]
                , (View) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (ViewPager2) bindings[8]
                );
        // Clearing these tags removes the markers mapBindings used to find the views; the binding
        // itself is then stored on the root under R.id.dataBinding.
        this.root.setTag(null);
        this.ivBgmCover.setTag(null);
        this.clBgmPlayer = (ConstraintLayout) bindings[1];
        this.clBgmPlayer.setTag(null);
        // the included title binding reports its changes to this binding
        ViewDataBinding containedBinding = this.llTitle;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        this.tvBgmDuration.setTag(null);
        this.tvBgmTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-invalidation bit so the first pass binds every view.
        invalidateAll();
    }
    /**
     * Bits: 0x1 title binding changed, 0x2 selected-BGM LiveData changed, 0x4 view model set, 0x8
     * full invalidation. 0x10 and 0x20 are only ever set on the local copy inside executeBindings.
     * The field starts at -1 and is set to 0x8 by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // The child is invalidated too, so executeBindingsOn rebinds it in the same pass.
        llTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included title also counts, so anyone waiting on this binding
        // waits for the child as well.
        if (llTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observed object was registered under; returning true tells
        // the framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((TitleBarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSelectBgmBean((MutableLiveData<BgmBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(TitleBarBinding includeTitle, int fieldId) {
        // Only field id 0 sets the bit; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectBgmBean(MutableLiveData<BgmBean> ViewModelSelectBgmBean, int fieldId) {
        // A LiveData change arrives with field id 0, so each new value of selectBgmBean marks bit
        // 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycle_owner) {
        // Passed on so the included binding observes with the same owner as this one.
        super.setLifecycleOwner(lifecycle_owner);
        llTitle.setLifecycleOwner(lifecycle_owner);
    }
    @Override
    public void setViewModel(BgmViewModel ViewModel) {
        // Storing the model alone shows nothing; bit 0x4 plus requestRebind make executeBindings
        // read selectBgmBean from it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock, so a change that lands while views are updating sets
        // a fresh bit and gets another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelSelectBgmBeanCover = null;
        LiveData<BgmBean> viewModelSelectBgmBean = null;
        java.lang.String viewModelSelectBgmBeanTitle = null;
        boolean selectBgmBeanIsNull = false;
        int playerVisibility = 0;
        java.lang.String durationText = null;
        int viewModelSelectBgmBeanDuration = 0;
        BgmBean viewModelSelectBgmBeanGetValue = null;

        // 0xe covers the LiveData, view-model and full-invalidation bits. A title-only change (0x1
        // & 0xe == 0) skips straight to executeBindingsOn.
        if ((dirtyFlags & 0xeL) != 0) {


                if (mViewModel != null) {
                    // read viewModel.selectBgmBean
                    viewModelSelectBgmBean = mViewModel.getSelectBgmBean();
                }
                // Re-registers slot 1 on every pass, so a replaced view model moves observation to
                // its own LiveData; with no view model, null is registered.
                updateLiveDataRegistration(1, viewModelSelectBgmBean);


                // Without a view model or LiveData the value stays null, which makes the player
                // GONE below.
                if (viewModelSelectBgmBean != null) {
                    // read viewModel.selectBgmBean.getValue()
                    viewModelSelectBgmBeanGetValue = viewModelSelectBgmBean.getValue();
                }


                // read viewModel.selectBgmBean.getValue() == null
                selectBgmBeanIsNull = (viewModelSelectBgmBeanGetValue) == (null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(selectBgmBeanIsNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read viewModel.selectBgmBean.getValue() == null ? View.GONE : View.VISIBLE
                playerVisibility = ((selectBgmBeanIsNull) ? (View.GONE) : (View.VISIBLE));
                // With no selected bean, title and cover stay null and duration stays 0.
                if (viewModelSelectBgmBeanGetValue != null) {
                    // read viewModel.selectBgmBean.getValue().title
                    viewModelSelectBgmBeanTitle = viewModelSelectBgmBeanGetValue.getTitle();
                    // read viewModel.selectBgmBean.getValue().duration
                    viewModelSelectBgmBeanDuration = viewModelSelectBgmBeanGetValue.getDuration();
                    // read viewModel.selectBgmBean.getValue().cover
                    viewModelSelectBgmBeanCover = viewModelSelectBgmBeanGetValue.getCover();
                }


                // read viewModel.selectBgmBean.getValue().duration + "秒"
                durationText = viewModelSelectBgmBeanDuration + "秒";
        }
        // Example: duration 45 gives "45秒". A null bean still yields "0秒", shown in a bar that is
        // GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            // Passes the cover string (possibly null) and a drawable resolved from
            // R.drawable.icon_nav_mine_sel to DataBindUtils.loadImage.
            DataBindUtils.loadImage(this.ivBgmCover, viewModelSelectBgmBeanCover, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivBgmCover.getContext(), R.drawable.icon_nav_mine_sel));
            this.clBgmPlayer.setVisibility(playerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBgmDuration, durationText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBgmTitle, viewModelSelectBgmBeanTitle);
        }
        // Runs whatever the mask, so the included title applies its own pending changes in this
        // same pass.
        executeBindingsOn(llTitle);
    }
}
