/*
 * Shows short or long toasts and skips null or empty messages without a word.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    fun showShortToast(context: Context, msg: String?) = show(context, msg, Toast.LENGTH_SHORT)

    fun showLongToast(context: Context, msg: String?) = show(context, msg, Toast.LENGTH_LONG)

    private fun show(context: Context, msg: String?, duration: Int) {
        // The application context keeps the toast from holding on to an activity.
        if (!msg.isNullOrEmpty()) Toast.makeText(context.applicationContext, msg, duration).show()
    }
}
