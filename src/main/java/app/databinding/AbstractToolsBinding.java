package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bellelin.arch.utils.NoRepeatClickListener;

/**
 * Base type for the tools screen. The three clickable containers and the list are kept, while the
 * images, the text and topView are dropped. Subclasses have to route clicks to clickListener.
 */
public abstract class AbstractToolsBinding extends ViewDataBinding {

    public final LinearLayoutCompat toolsMaterialView;
    public final LinearLayoutCompat videoToTextView;
    public final ConstraintLayout toolsTopView;
    public final RecyclerView toolsRecycler;
    public NoRepeatClickListener clickListener;

    public AbstractToolsBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            LinearLayoutCompat toolsMaterialView,
            LinearLayoutCompat videoToTextView,
            ConstraintLayout toolsTopView,
            ImageView toolsTopImage,
            ImageView videoToTextImage,
            RecyclerView toolsRecycler,
            View topView,
            TextView videoToTextText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.toolsMaterialView = toolsMaterialView;
        this.videoToTextView = videoToTextView;
        this.toolsTopView = toolsTopView;
        this.toolsRecycler = toolsRecycler;
    }

    public abstract void setClickListener(NoRepeatClickListener clickListener);
}
