package com.bellelin.arch.utils

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Image loading for the data-binding layouts. */
object DataBindUtils {

    /** Loads url into the view, showing placeholder while loading and when url is empty or fails. */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        // Glide.with(view) ties the request to the lifecycle of the view's screen, so the request
        // ends with it.
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view)
    }
}
