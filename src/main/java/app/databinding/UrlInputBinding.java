/*
 * Abstract binding for a link and text input screen. It holds two edit texts, seven button text
 * views, a count text view and the click listener variable. A subclass maps the views into the
 * constructor and implements setListener so the listener is stored in mListener.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bellelin.arch.utils.NoRepeatClickListener;

/**
 * Base binding for the URL and text input screen. Of the two container layouts only the link
 * input (fileLayout) is stored, as urlInputLayout; the edits and buttons are.
 */
public abstract class UrlInputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout urlInputLayout;

  @NonNull
  public final EditText textEdit;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView pasteButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final EditText urlEdit;

  @NonNull
  public final TextView textCountView;

  /**
   * setListener sets this field, and the subclass reads it again on every click, so it may be null
   * until a listener is supplied.
   */
  @Nullable
  public NoRepeatClickListener mListener;

  public UrlInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, ConstraintLayout fileLayout, EditText textEdit,
      EditText urlEdit, TextView copyButton, TextView pasteButton, TextView clearButton,
      TextView openButton, TextView confirmButton, TextView deleteButton, TextView shareButton,
      TextView textCountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.urlInputLayout = fileLayout;
    this.textEdit = textEdit;
    this.urlEdit = urlEdit;
    this.copyButton = copyButton;
    this.pasteButton = pasteButton;
    this.clearButton = clearButton;
    this.openButton = openButton;
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.shareButton = shareButton;
    this.textCountView = textCountView;
  }

  /**
   * Implementations store the listener and raise a flag; each click uses whatever value is stored
   * when it happens.
   */
  public abstract void setListener(@Nullable NoRepeatClickListener listener);
}
