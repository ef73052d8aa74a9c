/*
 * Concrete binding for a dubbing task row. It reads a DubbingTaskInfoBean and fills the avatar,
 * content text, creation time and nickname from it and from its nested dubber and mp3 task beans.
 * setTaskInfo stores the bean, sets dirty bit 0x1 and schedules a rebind, and invalidateAll sets
 * bit 0x2. executeBindings takes and clears the flags under the lock and, when either bit is set,
 * walks the bean chain with a null check at each level. The player image is mapped but gets no
 * bound value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DubberConciseBean;
import com.bellelin.arch.model.bean.DubbingTaskInfoBean;
import com.bellelin.arch.model.bean.TaskFormatBean;
import com.bellelin.arch.utils.DataBindUtils;
import com.bellelin.flash.R;

public class DubbingTaskItemBinding extends AbstractDubbingTaskBinding {

    /**
     * Only the player icon is listed here, at slot 5, while the root and the four bound views
     * occupy slots 0 to 4.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;

    static {
        VIEW_IDS.put(R.id.iv_item_player, 5);
    }

    public DubbingTaskItemBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    private DubbingTaskItemBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots: 0 root, 1 avatar, 5 player icon, 2 content, 4 time and 3 nickname, in the order
        // the base constructor takes them.
        super(
                dataBindingComponent,
                view,
                0,
                (ConstraintLayout) bindings[0],
                (RoundedImageView) bindings[1],
                (ImageView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.contentText.setTag(null);
        this.timeText.setTag(null);
        this.nicknameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DubbingTaskInfoBean taskInfo = this.mTaskInfo;
        DubberConciseBean dubber = null;
        TaskFormatBean mp3Task = null;
        String dataBindingPureTxt = null;
        String dataBindingDubberAvatar = null;
        String dataBindingDubberNickname = null;
        String dataBindingMp3TaskCreateTime = null;
        // Each level is null-checked. For a task whose dubber is null, the content and time still
        // bind while avatar and nickname stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (taskInfo != null) {
                dubber = taskInfo.getDubber();
                dataBindingPureTxt = taskInfo.getPureTxt();
                mp3Task = taskInfo.getMp3Task();
            }
            if (dubber != null) {
                dataBindingDubberAvatar = dubber.getAvatar();
                dataBindingDubberNickname = dubber.getNickname();
            }
            if (mp3Task != null) {
                dataBindingMp3TaskCreateTime = mp3Task.getCreateTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The avatar string, possibly null, is handed to DataBindUtils.loadImage together with
            // the placeholder drawable resolved from the view's context.
            DataBindUtils.loadImage(this.avatarImage, dataBindingDubberAvatar, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_dubber_avatar_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, dataBindingPureTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, dataBindingMp3TaskCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, dataBindingDubberNickname);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTaskInfo(DubbingTaskInfoBean TaskInfo) {
        this.mTaskInfo = TaskInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 2 is announced before the rebind, the same id the other single-bean bindings
        // here use.
        notifyPropertyChanged(2);
        requestRebind();
    }
}
