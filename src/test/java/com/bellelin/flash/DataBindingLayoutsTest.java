/*
 * Walks every field of R.layout and keeps only the layouts whose root carries a data-binding tag.
 * It inflates each of these through DataBindingUtil and runs its pending bindings. Failures are
 * collected rather than thrown, so one run reports every broken layout. The final count pins how
 * many binding layouts exist.
 */
package com.bellelin.flash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.xmlpull.v1.XmlPullParser;

/** Every data-binding layout inflates through DataBindingUtil into its binding, which then binds. */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    @Test
    public void everyBindingLayoutInflatesIntoItsBinding() throws Exception {
        // The theme wrapper lets theme attributes in the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The parent only supplies layout params, because attachToParent is false.
        FrameLayout parent = new FrameLayout(inflater.getContext());
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // A binding layout's root is tagged "layout/<name>_0", so a layout named item_text
            // must carry "layout/item_text_0". rootTag returns null for a layout it can't read, so
            // equals is false and the layout is skipped.
            if (!("layout/" + field.getName() + "_0").equals(rootTag(layoutId))) {
                continue;
            }
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
                assertNotNull(field.getName(), binding);
                // The root view must be tagged under R.id.dataBinding with the very binding that
                // inflated it.
                assertEquals(field.getName(), binding, binding.getRoot().getTag(R.id.dataBinding));
                binding.executePendingBindings();
                // Work the bindings posted runs now, so any error it throws is recorded against
                // this layout.
                ShadowLooper.idleMainLooper();
                bound++;
            } catch (Throwable t) {
                failures.add(field.getName() + ": " + t);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // Adding or removing a binding layout means changing 74. The count also fails if the tag
        // filter stops matching anything.
        assertEquals(74, bound);
    }

    private static String rootTag(int layoutId) throws Exception {
        XmlResourceParser parser;
        try {
            parser = RuntimeEnvironment.getApplication().getResources().getLayout(layoutId);
        } catch (Resources.NotFoundException e) {
            return null; // a library layout that no resource table carries
        }
        // The empty loop advances the compiled layout's parser to its first start tag, the root
        // element.
        while (parser.next() != XmlPullParser.START_TAG) {
        }
        // The tag is read from the android namespace; it is null when the root has none.
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", "tag");
    }
}
