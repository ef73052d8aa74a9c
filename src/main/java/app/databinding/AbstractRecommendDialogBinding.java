/*
 * Base binding for the recommendation dialog. It keeps the dismiss icon, the recommendation list
 * and the all and confirm buttons as public fields, while the dialog title TextView is received
 * but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractRecommendDialogBinding extends ViewDataBinding {

    public final ImageView dismissIcon;
    public final RecyclerView recommendList;
    public final TextView allButton;
    public final TextView confirmButton;

    /**
     * The three TextViews share a type, so only their position tells allButton, confirmButton and
     * dialogTitle apart.
     */
    public AbstractRecommendDialogBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ImageView dismissIcon,
            RecyclerView recommendList,
            TextView allButton,
            TextView confirmButton,
            TextView dialogTitle
    ) {
        super(bindingComponent, view, localFieldCount);
        this.dismissIcon = dismissIcon;
        this.recommendList = recommendList;
        this.allButton = allButton;
        this.confirmButton = confirmButton;
    }
}
