/*
 * Holds an icon ImageView and title and subtitle TextViews as final fields for a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class ImageTextBindingBase extends ViewDataBinding {

    public final android.widget.ImageView iconView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    /**
     * iconView, titleText and subtitleText come from the first, third and fifth view parameters,
     * so callers must keep the declared order.
     */
    public ImageTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.ImageView itemIcon
        , android.widget.TextView titleText
        , android.widget.TextView toolbarSubTitle
        , android.widget.TextView subtitleText
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
