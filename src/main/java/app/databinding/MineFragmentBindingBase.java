/*
 * Declares the mine screen's views (avatar, header icon, list, name, tag, id, level and balance)
 * and its two variables, a NoRepeatClickListener and a MineViewModel. The setters are abstract, so
 * a subclass decides how each value is stored and rebound; the getters only return what is in the
 * fields. Nothing in this class marks the binding dirty, so writing mClickListener directly
 * schedules no rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

abstract public class MineFragmentBindingBase extends ViewDataBinding {

    public final com.makeramen.roundedimageview.RoundedImageView avatarView;
    public final androidx.appcompat.widget.AppCompatImageView headerIcon;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView nameText;
    public final android.widget.TextView tagText;
    public final androidx.appcompat.widget.AppCompatTextView idText;
    public final androidx.appcompat.widget.AppCompatTextView levelText;
    public final android.widget.TextView balanceText;

    /**
     * Takes ten views by position; the order must match the subclass's super call, since each
     * argument is stored by where it sits.
     */
    public MineFragmentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , com.makeramen.roundedimageview.RoundedImageView avatarView
        , androidx.appcompat.widget.AppCompatImageView headerIcon
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View topView
        , android.widget.TextView nameText
        , android.widget.TextView tagText
        , androidx.appcompat.widget.AppCompatTextView idText
        , androidx.appcompat.widget.AppCompatTextView levelText
        , android.widget.TextView balanceText
        , android.widget.ImageView mineItemInclude
    ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.headerIcon = headerIcon;
        this.recyclerView = recyclerView;
        this.nameText = nameText;
        this.tagText = tagText;
        this.idText = idText;
        this.levelText = levelText;
        this.balanceText = balanceText;
    }
    /**
     * The listener and view model are stored in the fields below by the implementing subclass; the
     * view model's is protected (as data binding makes it), so a fragment's own mViewModel isn't hidden by it.
     */
    public abstract void setClickListener(com.bellelin.arch.utils.NoRepeatClickListener ClickListener);

    public com.bellelin.arch.utils.NoRepeatClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Public, so any code can read or replace it, bypassing the setter.
     */
    public com.bellelin.arch.utils.NoRepeatClickListener mClickListener;
    public abstract void setViewModel(com.bellelin.flash.ui.mine.MineViewModel ViewModel);

    public com.bellelin.flash.ui.mine.MineViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Protected, unlike mClickListener, so code outside the package and subclasses reads it only
     * through getViewModel.
     */
    protected com.bellelin.flash.ui.mine.MineViewModel mViewModel;
}
