/*
 * Holds the views of a category screen for data binding: an included title bar binding, a
 * TabLayout and a ViewPager2. Each is a final field assigned once by the constructor, after the
 * base binding is set up, from views that a subclass maps out of the layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

 public abstract class  AbstractCategoryBinding extends ViewDataBinding {

    @NonNull
    public final app.databinding.TitleBarBinding includedTitle;
    @NonNull
    public final TabLayout categoryTabs;
    @NonNull
    public final ViewPager2 categoryPager;

    public AbstractCategoryBinding(Object bindingComponent, View root, int localFieldCount
        , app.databinding.TitleBarBinding includedTitle, TabLayout categoryTabs
        , View topView, ViewPager2 categoryPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.includedTitle = includedTitle;
        this.categoryTabs = categoryTabs;
        this.categoryPager = categoryPager;
    }

}
