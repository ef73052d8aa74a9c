/*
 * Base binding for a dubbing task row. It holds the root layout, the rounded avatar, a player
 * icon, three texts for content, time and nickname, and the task bean in mTaskInfo. The subclass
 * implements setTaskInfo and fills the views from that bean, while getTaskInfo only hands back the
 * stored bean.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.bellelin.arch.model.bean.DubbingTaskInfoBean;

public abstract class AbstractDubbingTaskBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RoundedImageView avatarImage;
    public final ImageView playerImage;
    public final TextView contentText;
    public final TextView timeText;
    public final TextView nicknameText;
    public DubbingTaskInfoBean mTaskInfo;

    public AbstractDubbingTaskBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ConstraintLayout rootLayout,
            RoundedImageView avatarImage,
            ImageView playerImage,
            TextView contentText,
            TextView timeText,
            TextView nicknameText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.playerImage = playerImage;
        this.contentText = contentText;
        this.timeText = timeText;
        this.nicknameText = nicknameText;
    }

    public abstract void setTaskInfo(DubbingTaskInfoBean taskInfo);

    /**
     * Null while no bean has been stored in the field.
     */
    public DubbingTaskInfoBean getTaskInfo() {
        return mTaskInfo;
    }
}
