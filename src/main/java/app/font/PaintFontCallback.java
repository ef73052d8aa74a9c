/*
 * Wraps another FontCallback. On success it first sets the typeface, fake bold and italic, size
 * and letter spacing on the paint through the text appearance, then passes the result on. A
 * failure is passed on without touching the paint.
 */
package app.font;

import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * FontCallback that applies the font metadata not provided by {@link Typeface} to the given
 * {@link TextPaint}.
 */
public class PaintFontCallback extends FontCallback {

  public final TextAppearance textAppearance;
  public final TextPaint paint;
  public final FontCallback callback;

  public PaintFontCallback(
      TextAppearance textAppearance, TextPaint paint, FontCallback callback) {
    this.textAppearance = textAppearance;
    this.paint = paint;
    this.callback = callback;
  }

  @Override
  public void onFontRetrieved(Typeface typeface, boolean isFontSynchronous) {
    // The paint is updated first, so the wrapped callback sees it already changed.
    this.textAppearance.applyFontToPaint(this.paint, typeface);
    this.callback.onFontRetrieved(typeface, isFontSynchronous);
  }

  @Override
  public void onFontRetrievalFailed(int reason) {
    this.callback.onFontRetrievalFailed(reason);
  }
}
