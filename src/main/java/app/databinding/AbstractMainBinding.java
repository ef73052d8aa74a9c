/*
 * Base binding for the main screen that keeps a bottom navigation bar and a ViewPager2 as public
 * fields for the host to wire together.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class AbstractMainBinding extends ViewDataBinding {

    public final BottomNavigationView navMain;
    public final ViewPager2 vpMain;

    /**
     * Argument order is navigation first and pager second, and the concrete subclass passes its
     * mapped slots in that order.
     */
    public AbstractMainBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            BottomNavigationView navigationView,
            ViewPager2 viewPager
    ) {
        super(bindingComponent, view, localFieldCount);
        this.navMain = navigationView;
        this.vpMain = viewPager;
    }
}
