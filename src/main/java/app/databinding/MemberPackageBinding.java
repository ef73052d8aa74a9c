/*
 * Binds a member package card: setMemberPackage stores a MemberPackageBean, and executeBindings
 * turns its description, pay percentage, per-day price and actual price into strings for four text
 * views. The actual price is an int shown in whole units after dividing by 100; the per-day value
 * is a string given a "¥" prefix. Bit 0x1 marks a new package and 0x2 a full invalidation; either
 * one recomputes and resets all four texts.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.model.bean.MemberPackageBean;
import com.bellelin.flash.R;

public class MemberPackageBinding extends MemberPackageItemBaseBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 1 from a layout tag; shows the package description.
     */
    public final android.widget.TextView descText2;
    /**
     * Slot 4; shows the percentage line built with String.format.
     */
    public final android.widget.TextView percentText;

    public MemberPackageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots, all from layout tags; slots 2 and 3 go to the superclass fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private MemberPackageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descText2 = (TextView) bindings[1];
        this.descText2.setTag(null);
        this.percentText = (TextView) bindings[4];
        this.percentText.setTag(null);
        this.mpName.setTag(null);
        this.mpDesc.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setMemberPackage(MemberPackageBean MemberPackage) {
        this.mMemberPackage = MemberPackage;
        // Set under the lock so a concurrent executeBindings() either sees this bit or leaves it for the next
        // pass.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MemberPackageBean memberPackage = this.mMemberPackage;
        int memberPackagePercent = 0;
        java.lang.String memberPackagePriceText = null;
        int memberPackageActualPrice = 0;
        java.lang.String memberPackagePerDayPrice = null;
        java.lang.String memberPackageDesc = null;
        java.lang.String memberPackagePercentUserSelect = null;
        java.lang.String memberPackagePerDay = null;
        int memberPackageActualPriceInt100 = 0;

        // Integer division drops the fraction: actualPrice 1999 becomes 19, shown as "19" after
        // concatenation with "", and -150 becomes -1. In the format, %% is a literal percent sign,
        // so payPercentage 35 gives "35%用户选择", and perDay "1.5" becomes "¥1.5".
        if ((dirtyFlags & 0x3L) != 0) {



                // A null package leaves the ints at 0 and the strings null, so the texts become
                // "0%用户选择", "0" and "¥null" (concatenation writes null as that word), and the
                // description is emptied.
                if (memberPackage != null) {
                    // read memberPackage.actualPrice
                    memberPackageActualPrice = memberPackage.getActualPrice();
                    // read memberPackage.perDay
                    memberPackagePerDay = memberPackage.getPerDay();
                    // read memberPackage.desc
                    memberPackageDesc = memberPackage.getDesc();
                    // read memberPackage.payPercentage
                    memberPackagePercent = memberPackage.getPayPercentage();
                }


                // read memberPackage.actualPrice / 100
                memberPackageActualPriceInt100 = ((int)(memberPackageActualPrice)) / 100;
                // read ("¥") + (memberPackage.perDay)
                memberPackagePerDayPrice = "¥" + memberPackagePerDay;
                // read String.format("%d%%用户选择",memberPackage.payPercentage)
                memberPackagePercentUserSelect = String.format("%d%%用户选择", memberPackagePercent);
                // read ("") + (memberPackage.actualPrice / 100)
                memberPackagePriceText = "" + memberPackageActualPriceInt100;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText2, memberPackageDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.percentText, memberPackagePercentUserSelect);
            // mpName receives the per-day price and mpDesc the whole-unit price.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mpName, memberPackagePerDayPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mpDesc, memberPackagePriceText);
        }
    }
}
