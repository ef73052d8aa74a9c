package app.font;

import android.graphics.Typeface;

/**
 * Callback object for receiving a {@link Typeface} in a manner agnostic to whether the result comes
 * synchronously or asynchronously.
 */
public abstract class FontCallback {
  /**
   * {@code true} if the {@link android.graphics.Typeface} was retrieved synchronously, {@code false}
   * if the result was retrieved asynchronously.
   */
  public abstract void onFontRetrieved(Typeface typeface, boolean isFontSynchronous);

  /** Reason code for font load failure. */
  public abstract void onFontRetrievalFailed(int reason);
}
