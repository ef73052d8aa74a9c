/*
 * Base binding for a layout whose only exposed view is one name TextView, stored as a final field
 * after the base binding is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

 public abstract class  AbstractNameBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameView;

    public AbstractNameBinding(Object bindingComponent, View root, int localFieldCount
        , TextView nameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
    }

}
