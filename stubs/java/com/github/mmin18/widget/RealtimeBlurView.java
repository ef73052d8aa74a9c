// Stand-in for RealtimeBlurView (com.github.mmin18:realtimeblurview, not served here): a plain view that covers
// what lies under it with its own background; it blurs nothing.
package com.github.mmin18.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
  public RealtimeBlurView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
