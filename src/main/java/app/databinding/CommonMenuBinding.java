/*
 * Holds the icon and title views of a menu row and the menu bean to show in them. Subclasses
 * supply setMenu(), and getMenu() returns whatever mMenu holds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;

public abstract class CommonMenuBinding extends ViewDataBinding{
    public final ImageView iconView;
    public CommonMenuBean mMenu;
    public final TextView titleText;
    
    public CommonMenuBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView iconView
        , final TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        // The nameText argument is stored as titleText.
        this.titleText = nameText;
    }

    public abstract void setMenu(CommonMenuBean Menu);

    public CommonMenuBean getMenu() {
        return mMenu;
    }
}
