/*
 * Log wrappers that take the message first and the tag second.
 */
package com.bellelin.arch.utils

import android.util.Log

fun loge(msg: String, tag: String) {
    Log.e(tag, msg)
}

fun logd(msg: String, tag: String) {
    Log.d(tag, msg)
}
