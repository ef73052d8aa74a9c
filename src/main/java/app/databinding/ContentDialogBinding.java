/*
 * Abstract binding for a dialog layout that exposes one text view. A subclass finds that view and
 * passes it up through the constructor, which stores it as a public field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContentDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  public ContentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
  }
}
