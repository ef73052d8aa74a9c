/*
 * Holds the views of a dubbing edit layout for a subclass: the root ConstraintLayout and the
 * title, content, action and cancel TextViews, as final fields. The constructor takes seven views
 * by position, in the exact order the subclass passes them. Reordering parameters here means
 * changing that super call too.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

abstract public class DubbingEditBindingBase extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView contentText;
    public final TextView actionText;
    public final TextView cancelText;

    public DubbingEditBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.EditText dubbingContentEdit
        , android.widget.TextView titleText
        , android.widget.TextView contentText
        , android.widget.TextView actionText
        , android.widget.TextView cancelText
        , android.widget.TextView txtNum
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.contentText = contentText;
        this.actionText = actionText;
        this.cancelText = cancelText;
    }
}
