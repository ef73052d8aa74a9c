/*
 * Holds the views of a tabbed search screen: a search field, a TabLayout, three texts and a
 * ViewPager2. The constructor takes ten views but stores six; ivVoiceSearch, llFirst, llSecond and
 * subTab are accepted and not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsBaseBinding extends ViewDataBinding {
    public final EditText etSearch;
    public final TabLayout tabLayout;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    public final ViewPager2 viewPager;

    public TabsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivVoiceSearch, LinearLayoutCompat llFirst, LinearLayoutCompat llSecond, TabLayout tabLayout, View subTab, TextView tvFirst, TextView tvSecond, TextView tvThird, ViewPager2 viewPager) {
        // Only the component, root and local field count go up to ViewDataBinding; the views kept
        // here are final and assigned once.
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.tabLayout = tabLayout;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.viewPager = viewPager;
    }

}
