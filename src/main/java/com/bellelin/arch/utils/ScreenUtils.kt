/*
 * Screen width and dp-to-pixel conversion.
 */
package com.bellelin.arch.utils

import android.content.Context

object ScreenUtils {

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Adding 0.5 rounds half up: 10dp at density 2.75 gives 27.5 + 0.5 = 28 pixels.
     */
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
