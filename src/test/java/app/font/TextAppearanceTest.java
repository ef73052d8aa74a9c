package app.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Typeface;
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
    public void applyToPaintSetsSizeColourTypefaceAndLetterSpacing() {
        Context context = RuntimeEnvironment.getApplication();
        final Typeface[] delivered = new Typeface[1];
        TextPaint paint = new TextPaint();

        new TextAppearance(context, R.style.TextAppearance_Flash_Title).applyToPaint(context, paint, new FontCallback() {
            @Override
            public void onFontRetrieved(Typeface typeface, boolean isFontSynchronous) {
                delivered[0] = typeface;
            }

            @Override
            public void onFontRetrievalFailed(int reason) {
            }
        });

        float size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        assertEquals(size, paint.getTextSize(), 0.01f);
        assertEquals(0xFF222222, paint.getColor());
        assertEquals(0.05f, paint.getLetterSpacing(), 0.001f);
        assertEquals(delivered[0], paint.getTypeface());
        assertTrue((paint.getTypeface().getStyle() & Typeface.BOLD) != 0 || paint.isFakeBoldText());
    }
}
