/*
 * Base binding for a menu row with no view fields of its own. It holds a CommonMenuBean in mMenu,
 * which subclasses set through setMenu and getMenu returns unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.CommonMenuBean;

public abstract class AbstractMenuItemBinding extends ViewDataBinding {

    public CommonMenuBean mMenu;

    public AbstractMenuItemBinding(
            Object bindingComponent,
            View view,
            int localFieldCount
    ) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setMenu(CommonMenuBean menu);

    public CommonMenuBean getMenu() {
        return mMenu;
    }
}
