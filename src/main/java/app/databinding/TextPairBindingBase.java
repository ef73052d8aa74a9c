/*
 * Keeps two of the four TextViews a subclass passes, as firstText and secondText, and forwards the
 * binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class TextPairBindingBase extends ViewDataBinding {

    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;

    public TextPairBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView cancelText
        , android.widget.TextView contentText
        , android.widget.TextView dismissText
        , android.widget.TextView titleText
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        // firstText is the view passed as cancelText and secondText the one passed as dismissText,
        // so the argument order decides which views these are.
        this.firstText = cancelText;
        this.secondText = dismissText;
    }
}
