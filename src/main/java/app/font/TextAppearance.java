package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.R;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Represents a {@code TextAppearance} style in XML. Contains information about font, size, style,
 * color, shadow and letter spacing.
 */
public class TextAppearance {

  public float textSize;
  public final ColorStateList textColor;
  public final int textStyle;
  public final int typefaceIndex;
  public final int fontResourceId;
  public final String fontFamily;
  public final ColorStateList shadowColor;
  public final float shadowDy;
  public final float shadowDx;
  public final float shadowRadius;
  public final float letterSpacing;
  public final boolean hasLetterSpacing;

  public boolean fontResolved = false;
  public Typeface resolvedTypeface;

  /**
   * Loads the text appearance from the style resource provided.
   *
   * @param context the context this text appearance is used in.
   * @param id the style resource containing the text appearance attributes.
   */
  public TextAppearance(Context context, int id) {
    TypedArray textAppearanceAttrs =
        context.obtainStyledAttributes(id, R.styleable.TextAppearance);
    // A missing size gives 0.
    textSize = textAppearanceAttrs.getDimension(R.styleable.TextAppearance_android_textSize, 0);
    //确认颜色是否存在，如果存在的话，就解析颜色值
    textColor =
        textAppearanceAttrs.getColorStateList(R.styleable.TextAppearance_android_textColor);
    textAppearanceAttrs.getColorStateList(R.styleable.TextAppearance_android_textColorHint);
    textAppearanceAttrs.getColorStateList(R.styleable.TextAppearance_android_textColorLink);
    textStyle = textAppearanceAttrs.getInt(R.styleable.TextAppearance_android_textStyle, Typeface.NORMAL);
    // Defaults to 1, which ensureTypeface maps to sans serif.
    typefaceIndex = textAppearanceAttrs.getInt(R.styleable.TextAppearance_android_typeface, 1);

    // The app fontFamily wins when present; android:fontFamily is read only when it has
    // no value. The resource id and the family name come from the same index.
    int fontFamilyIndex = R.styleable.TextAppearance_fontFamily;
    if (!textAppearanceAttrs.hasValue(fontFamilyIndex)) {
      fontFamilyIndex = R.styleable.TextAppearance_android_fontFamily;
    }
    // 0 means no font resource, so loadFont finishes synchronously.
    fontResourceId = textAppearanceAttrs.getResourceId(fontFamilyIndex, 0);
    fontFamily = textAppearanceAttrs.getString(fontFamilyIndex);
    textAppearanceAttrs.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
    shadowColor =
        textAppearanceAttrs.getColorStateList(R.styleable.TextAppearance_android_shadowColor);
    shadowDx = textAppearanceAttrs.getFloat(R.styleable.TextAppearance_android_shadowDx, 0);
    shadowDy = textAppearanceAttrs.getFloat(R.styleable.TextAppearance_android_shadowDy, 0);
    shadowRadius = textAppearanceAttrs.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0);
    // Every read from this array must happen before recycling.
    textAppearanceAttrs.recycle();

    TypedArray textAppearanceLetterSpacingAttrs =
        context.obtainStyledAttributes(id, com.google.android.material.R.styleable.MaterialTextAppearance);
    int letterSpacingIndex = com.google.android.material.R.styleable.MaterialTextAppearance_android_letterSpacing;
    // When the style sets no letter spacing, applyFontToPaint leaves the paint's spacing alone.
    hasLetterSpacing = textAppearanceLetterSpacingAttrs.hasValue(letterSpacingIndex);
    letterSpacing = textAppearanceLetterSpacingAttrs.getFloat(letterSpacingIndex, 0);

    textAppearanceLetterSpacingAttrs.recycle();
  }

  public final void ensureTypeface() {
    // Resolves only once. A later call keeps the typeface that loadFont stored.
    if (resolvedTypeface == null) {
      // First check if we have a font family specified.
      if (fontFamily != null) {
        resolvedTypeface = Typeface.create(fontFamily, textStyle);
      }
    }

    // Used when no family name is set, or when creating from the name gave null.
    if (resolvedTypeface == null) {
      // Check if we have a typeface (sans, serif, monospace) value
      switch (typefaceIndex) {
        case 1:
          resolvedTypeface = Typeface.SANS_SERIF;
          break;
        case 2:
          resolvedTypeface = Typeface.SERIF;
          break;
        case 3:
          resolvedTypeface = Typeface.MONOSPACE;
          break;
        default:
          // No type face specified. Set to the default.
          resolvedTypeface = Typeface.DEFAULT;
          break;
      }
      // The text style is applied on top of the chosen family.
      resolvedTypeface = Typeface.create(resolvedTypeface, textStyle);
    }
  }

  /**
   * Loads the font this text appearance references asynchronously.
   *
   * <p>If the result was retrieved synchronously, the callback will be called in the calling thread.
   *
   * @param context The Android context for this request.
   * @param callback The callback for receiving the loaded {@link Typeface}.
   */
  public void loadFont(@NonNull final Context context, @NonNull final FontCallback callback) {
    ensureTypeface();
    if (fontResourceId == 0) { // If no resource is set, we don't need to async load.
      fontResolved = true;
    }
    // After any earlier load, whether it worked or failed, the cached typeface is returned
    // synchronously. After a failure this is the fallback from ensureTypeface.
    if (fontResolved) {
      callback.onFontRetrieved(resolvedTypeface, true);
      return;
    }

    try {
      //load出font后，应用到其他中去
      ResourcesCompat.FontCallback resultCallback =
          new ResourcesCompat.FontCallback() {
            @Override
            public void onFontRetrieved(@NonNull Typeface typeface) {
              // The loaded font is restyled with textStyle and cached, so later calls skip
              // loading.
              resolvedTypeface = Typeface.create(typeface, textStyle);
              fontResolved = true;
              callback.onFontRetrieved(resolvedTypeface, false);
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
              // Marked resolved even on failure, so the load is never retried.
              fontResolved = true;
              callback.onFontRetrievalFailed(reason);
            }
          };
      // A restricted context reports a security violation to resultCallback and does not start a
      // load.
      if (context.isRestricted()) {
        resultCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_SECURITY_VIOLATION);
      } else {
        ResourcesCompat.getFont(context, fontResourceId, resultCallback, null/* handler */);
      }
    } catch (Resources.NotFoundException e) {
      // A missing resource reports font not found. Any other exception is logged and reports a font
      // load error. Both cases stop later retries.
      fontResolved = true;
      callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
    } catch (Exception e) {
      Log.d("TextAppearance", "Error loading font " + fontFamily, e);
      fontResolved = true;
      callback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
    }
  }

  /**
   * Updates a {@link TextPaint} to be rendered in this {@link TextAppearance}.
   *
   * <p>The text appearance includes the font, size, letter space, and text color. This method
   * handles the immediately-available values and triggers font loading asynchronously for the font.
   *
   * @param context The current context this is running in.
   * @param textPaint The paint that will be updated with the font, size, letter space, and color of
   *     this appearance.
   * @param callback The callback to receive the {@link Typeface} once it's ready.
   */
  public void applyToPaint(
      @NonNull final Context context,
      @NonNull final TextPaint textPaint,
      @NonNull final FontCallback callback) {
    ensureTypeface();
    // The fallback typeface is applied at once, so the paint is usable while the font loads.
    // PaintFontCallback applies it again when the font arrives.
    applyFontToPaint(textPaint, resolvedTypeface);
    // When the result is synchronous, the callback runs before the color and shadow below are set.
    loadFont(context, new PaintFontCallback(this, textPaint, callback));
    if (textColor != null) {
      // Picks the color for the paint's drawable state, or the default color when no state
      // matches.
      int color = textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor());
      textPaint.setColor(color);
    } else {
      textPaint.setColor(Color.BLACK);
    }
    // No shadow color gives a transparent shadow. Radius and offsets are still applied.
    textPaint.setShadowLayer(
        shadowRadius, shadowDx, shadowDy, shadowColor == null ? Color.TRANSPARENT : shadowColor.getColorForState(
          textPaint.drawableState, shadowColor.getDefaultColor()));
  }




  //单独对字号，字间距和样式进行一个特殊处理
  public void applyFontToPaint(TextPaint textPaint, Typeface typeface) {
    textPaint.setTypeface(typeface);
    // Do fake stylization if it is necessary
    int typefaceStyle = textStyle & ~typeface.getStyle();
    textPaint.setFakeBoldText((typefaceStyle & Typeface.BOLD) != 0);
    textPaint.setTextSkewX((typefaceStyle & Typeface.ITALIC) != 0 ? -0.25f : 0);
    textPaint.setTextSize(textSize);
    if (hasLetterSpacing) {
      textPaint.setLetterSpacing(letterSpacing);
    }
  }
}
