/*
 * Concrete binding for the main screen layout with no bound variables. It maps the root
 * ConstraintLayout, the ViewPager2 and the bottom navigation view into three slots and registers
 * itself on the root view. It keeps a single dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.bellelin.flash.R;

public class MainBinding extends AbstractMainBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    static {
        VIEW_IDS.put(R.id.vp_main, 1);
        VIEW_IDS.put(R.id.nav_main, 2);
    }

    public MainBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, null, VIEW_IDS));
    }

    private MainBinding(
            androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // VIEW_IDS puts the pager at slot 1 and the navigation at slot 2, and the base constructor
        // takes navigation first, hence the reversed indexes.
        super(
                dataBindingComponent,
                view,
                0,
                (BottomNavigationView) bindings[2],
                (ViewPager2) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets data binding look it up again from the
        // root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
