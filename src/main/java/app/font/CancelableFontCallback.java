package app.font;

import android.graphics.Typeface;

import androidx.annotation.NonNull;

/**
 * A FontCallback that calls an apply callback only if it hasn't been cancelled.
 */
public final class CancelableFontCallback extends FontCallback {

  /** Callback for applying a typeface. */
  public interface TypefaceApplier {

    /** Applies the given typeface. */
    void apply(Typeface typeface);
  }

  /**
   * Called when loading succeeds, and also on failure, where it receives the default typeface.
   */
  public final TypefaceApplier applier;
  public final Typeface defaultTypeface;
  // Once set, no typeface is applied any more.
  public boolean cancelled;

  /**
   * Creates a new {@link CancelableFontCallback} that calls the given callback to apply the font. This
   * method takes an applier and the default typeface. The given apply callback will be called with
   * the default typeface if the font fails to load.
   */
  public CancelableFontCallback(@NonNull TypefaceApplier applier, Typeface defaultTypeface) {
    this.defaultTypeface = defaultTypeface;
    this.applier = applier;
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean isFontSynchronous) {
    // Checked only when the result arrives, so a late asynchronous result after cancelling is
    // dropped.
    if (!cancelled) {
      applier.apply(typeface);
    }
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    // On failure the applier still gets the default typeface given at construction, unless
    // cancelled.
    if (!cancelled) {
      applier.apply(defaultTypeface);
    }
  }
}
