/*
 * Holds a RecyclerView and the binding of an included title bar for a list layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class IncludeListBinding extends ViewDataBinding{
    public final RecyclerView listView;
    public final TitleBarBinding includedTitle;
    
    /**
     * The view argument is not stored, and header is kept as includedTitle.
     */
    public IncludeListBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final RecyclerView listView
        , final TitleBarBinding header
        , final View view
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.includedTitle = header;
    }
}
