/*
 * Declares the three views of a dubber item and the dubber variable, leaving setDubber to a
 * subclass that also schedules the rebind. getDubber returns mDubber as last stored. The field is
 * public, so assigning it directly changes the value without marking the binding dirty.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class DubberItemBindingBase extends ViewDataBinding {

    public final com.makeramen.roundedimageview.RoundedImageView avatarView;
    public final android.widget.TextView emotionsText;
    public final android.widget.TextView nameText;

    public DubberItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatarView
        , android.widget.TextView emotionsText
        , android.widget.TextView nameText
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.emotionsText = emotionsText;
        this.nameText = nameText;
    }
    public abstract void setDubber(com.bellelin.arch.model.bean.DubberBean Dubber);

    public com.bellelin.arch.model.bean.DubberBean getDubber() {
        return mDubber;
    }
    public com.bellelin.arch.model.bean.DubberBean mDubber;
}
