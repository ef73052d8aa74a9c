/*
 * Checks that a TextAppearance built from the title style sets a TextPaint's size, colour and
 * letter spacing as soon as applyToPaint returns, and delivers the style's font later through the
 * FontCallback once the main looper runs, then puts it on the paint.
 */
package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.TextPaint;
import android.util.TypedValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.bellelin.flash.R;

@RunWith(RobolectricTestRunner.class)
public class TextAppearanceTest {

    @Test
    public void applyToPaintSetsSizeColourSpacingAndTheLoadedFont() {
        Context context = RuntimeEnvironment.getApplication();
        // Each flag is a one-slot array so the anonymous callback can write its results back into
        // the test. synchronous starts true, so assertFalse passes only if the callback actually
        // reported an asynchronous load.
        final Typeface[] loaded = new Typeface[1];
        final boolean[] synchronous = {true};
        TextPaint paint = new TextPaint();

        new TextAppearance(context, R.style.TextAppearance_Flash_Title).applyToPaint(context, paint, new FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean isFontSynchronous) {
                loaded[0] = typeface;
                synchronous[0] = isFontSynchronous;
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
                // A failed font load fails the test here instead of leaving loaded[0] null.
                throw new AssertionError("font not loaded: " + reason);
            }
        });
        // The expected size converts 18sp with the test's own display metrics, so it holds at any
        // density: at density 1 and font scale 1 it is 18 px.
        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        assertEquals(size, paint.getTextSize(), 0.01f);
        assertEquals(0xFF222222, paint.getColor());
        assertEquals(0.05f, paint.getLetterSpacing(), 0.001f);

        // The style names a font resource, so it arrives through ResourcesCompat on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loaded[0]);
        assertFalse(synchronous[0]);
        assertSame(loaded[0], paint.getTypeface());
        // Either a bold typeface or fake bold on the paint counts, since the font's own style may
        // lack bold.
        assertTrue((paint.getTypeface().getStyle() & Typeface.BOLD) != 0 || paint.isFakeBoldText());
    }
}
