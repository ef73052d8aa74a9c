/*
 * Binds a dubber bean onto a recommended-dubber list row. The constructor maps the views into
 * slots, hands them to the base binding and schedules a full rebind. setDubber stores the bean,
 * sets a dirty bit and requests a rebind. executeBindings then copies and clears the bits under
 * the lock and, when either bit is set, writes the avatar, name, intro and emotions text in one
 * pass. A null dubber writes null to all four.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.model.bean.DubberBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.flash.R;

/**
 * Binding for a recommended dubber row: avatar, name, intro and emotions text from the dubber; the
 * emotions list and the tag text are left to the adapter.
 */
public class DialogRecommendDubberRecyclerItemBinding extends AbstractDubberBinding {

    /**
     * Static, so every row shares one id-to-slot table; its slot numbers must match the casts in
     * the private constructor.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.rv_emotion, 5);
        viewIds.put(R.id.tv_item_tag, 6);
    }

    public final ConstraintLayout rootLayout;

    public DialogRecommendDubberRecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, 1 to 4 the tagged avatar, name, intro and emotions text, 5 and 6 the
        // views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private DialogRecommendDubberRecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings matched on, now that the slots hold the views.
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.infoText.setTag(null);
        this.emotionsText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass fills every view even if
        // setDubber is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setDubber(DubberBean dubber) {
        this.mDubber = dubber;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a setDubber that runs during the writes below
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DubberBean dubber = this.mDubber;
        // Mask 0x3 covers both bits, so a new dubber (0x1) and a full invalidate (0x2) take the
        // same path. For example, construction then setDubber gives 0x3; one pass writes all views
        // and hasPendingBindings turns false.
        if ((dirtyFlags & 0x3L) != 0) {
            DataBindUtils.loadImage(this.avatarImage, dubber != null ? dubber.getAvatar() : null,
                    AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            TextViewBindingAdapter.setText(this.nameText, dubber != null ? dubber.getName() : null);
            TextViewBindingAdapter.setText(this.infoText, dubber != null ? dubber.getIntro() : null);
            TextViewBindingAdapter.setText(this.emotionsText, dubber != null ? dubber.getEmotionsStr() : null);
        }
    }

    // dirty flag: 0x1 dubber, 0x2 invalidate all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
