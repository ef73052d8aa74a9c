/*
 * Keeps typed references to a text input, a hint label and a confirm label of a dialog layout; a
 * fourth text view passed to the constructor is not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InputDialogBinding extends ViewDataBinding {

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvConfirm;

  public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, TextView tvHint, TextView tvConfirm, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvHint = tvHint;
    this.tvConfirm = tvConfirm;
  }
}
