/*
 * Base binding for a tabbed screen. Of the views passed in, only the included title bar binding is
 * kept, as toolbar; the tab layout, divider and pager are received but not stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AbstractMainTabsBinding extends ViewDataBinding {

    public final TitleBarBinding toolbar;

    public AbstractMainTabsBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            TitleBarBinding toolbar,
            TabLayout tabs,
            View divideLine,
            ViewPager2 viewPager
    ) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
    }
}
