/*
 * Abstract binding for the logout dialog layout. It exposes a cancel image and a confirm text
 * view, which the subclass passes from the mapped views, and declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LogoutDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView ivLogoutCancel;

    @NonNull
    public final AppCompatTextView tvLogoutConfirm;

    /**
     * The two view arguments arrive from bindings slots 1 and 2 of LogoutDialogBindingImpl, in
     * that order.
     */
    public LogoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivLogoutCancel, AppCompatTextView tvLogoutConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogoutCancel = ivLogoutCancel;
        this.tvLogoutConfirm = tvLogoutConfirm;
    }
}
