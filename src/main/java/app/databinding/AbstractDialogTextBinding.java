/*
 * Base binding for a one-line text dialog. It exposes the title TextView and a params bean, and
 * subclasses implement setParams to store the bean and schedule the text update.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.DialogParamsBean;

public abstract class AbstractDialogTextBinding extends ViewDataBinding {

    public final TextView titleText;
    public DialogParamsBean params;

    public AbstractDialogTextBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            TextView titleText
    ) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
    }

    public abstract void setParams(DialogParamsBean params);
}
