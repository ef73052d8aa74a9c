/*
 * Base binding for a dialog built around a list. The constructor receives five views from a
 * subclass but keeps only the dismiss icon and the RecyclerView as public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDialogRecyclerBinding extends ViewDataBinding {

    public final ImageView dismissIcon;
    public final RecyclerView recyclerView;

    /**
     * The title icon, confirm button and title text are accepted here but are not stored.
     */
    public AbstractDialogRecyclerBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            ImageView dismissIcon,
            ImageView titleIcon,
            RecyclerView recyclerView,
            TextView confirmButton,
            TextView titleView
    ) {
        super(bindingComponent, view, localFieldCount);
        this.dismissIcon = dismissIcon;
        this.recyclerView = recyclerView;
    }
}
