/*
 * Base binding for a dialog layout that exposes its cancel, confirm and link text views as final
 * fields. A subclass maps the views from the inflated layout and passes them to this constructor,
 * which assigns each field once.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

 public abstract class  AbstractDialogBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelView;
    @NonNull
    public final TextView confirmView;
    @NonNull
    public final TextView linkView;

    public AbstractDialogBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayoutCompat contentLayout, TextView cancelView, TextView confirmView
        , TextView linkView, TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.linkView = linkView;
    }

}
