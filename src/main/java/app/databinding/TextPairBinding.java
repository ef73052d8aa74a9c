/*
 * Binds a two-line text layout with a title and a subtitle, located by position in the bindings
 * array because no id table is passed. Each binding pass that sees the full-rebind bit writes null
 * into both text views. Text set from outside is therefore replaced whenever invalidateAll runs
 * and the pass executes.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.databinding.DataBindingComponent;

public class TextPairBinding extends SettingsBaseBinding {
  // views
  public final LinearLayout rootLayout;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView titleText;

  public TextPairBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root layout in 0, the subtitle in 1 and the title in 2. With neither
    // includes nor an id table, mapBindings finds them without ids, and the constructor then
    // clears their tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }
  private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText = (AppCompatTextView) bindings[1];
    this.subtitleText.setTag(null);
    this.titleText = (AppCompatTextView) bindings[2];
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone; executeBindings' mask 0x3 accepts it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Nothing in this class sets bit 0, so in practice only the full-rebind bit from invalidateAll
    // passes this mask.
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, null);
    }
  }
  // bit 1: full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;

}
