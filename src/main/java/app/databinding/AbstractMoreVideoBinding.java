/*
 * Base binding for a list item that shows one MoreVideoBean as a poster image and a title. The
 * views are final fields set by the constructor. The bean sits in the mutable mMoreVideo field,
 * which subclasses fill through setMoreVideo and getMoreVideo reads back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

 public abstract class  AbstractMoreVideoBinding extends ViewDataBinding {
    public com.bellelin.arch.model.bean.MoreVideoBean mMoreVideo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView posterView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;

    public AbstractMoreVideoBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView posterView
        , androidx.appcompat.widget.AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.posterView = posterView;
        this.titleView = titleView;
    }
    public abstract void setMoreVideo(@Nullable com.bellelin.arch.model.bean.MoreVideoBean moreVideo);

    public com.bellelin.arch.model.bean.MoreVideoBean getMoreVideo() {
        return mMoreVideo;
    }
}
