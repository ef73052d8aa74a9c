/*
 * Thin Glide wrappers that load a url or a drawable resource into an ImageView.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object GlideUtils {

    @JvmStatic
    fun LoadImage(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun loadImage(context: Context, @DrawableRes resId: Int, view: ImageView) {
        // This request is bound to the context, not to the view's lifecycle.
        Glide.with(context).load(resId).into(view)
    }
}
