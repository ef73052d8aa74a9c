/*
 * Gives views a rounded-rectangle outline sized to their bounds at the time it is asked.
 */
package com.bellelin.flash

import android.content.Context
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Rounds a view's corners by radiusDp (with clipToOutline = true). */
class CustomVideoOutlineProvider(context: Context, radiusDp: Float) : ViewOutlineProvider() {
    /**
     * Converted once from dp with the display density; unlike dip2px, it is not rounded.
     */
    private val radius = radiusDp * context.resources.displayMetrics.density

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius)
    }
}
