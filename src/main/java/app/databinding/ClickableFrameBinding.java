package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;

/**
 * Base type for a clickable frame. The content frame and top view arguments are not kept; only
 * the click listener is bindable.
 */
public abstract class ClickableFrameBinding extends ViewDataBinding{
    public NoRepeatClickListener mClickListener;
    
    public ClickableFrameBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final FrameLayout flContent
        , final View topView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickListener(NoRepeatClickListener ClickListener);

    public NoRepeatClickListener getClickListener() {
        return mClickListener;
    }
}
