/*
 * Base binding for a splash layout that exposes its content FrameLayout as a final field, set once
 * by the constructor from the views that a subclass maps out of the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

 public abstract class  AbstractSplashBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout contentLayout;

    public AbstractSplashBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout contentLayout, ImageView splashTextView, View topView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
    }

}
