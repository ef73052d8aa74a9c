/*
 * Abstract binding for a list item layout with two text views, a title and a copy line. The
 * subclass constructor supplies both views from the mapped layout, and the class declares no
 * bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CopyItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvItemCopy;

    @NonNull
    public final TextView tvItemTitle;

    public CopyItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvItemCopy, TextView tvItemTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvItemCopy = tvItemCopy;
        this.tvItemTitle = tvItemTitle;
    }
}
