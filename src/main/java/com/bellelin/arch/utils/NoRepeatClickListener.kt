package com.bellelin.arch.utils

import android.os.SystemClock
import android.view.View

/** A click listener that lets one click through per interval and passes it to onNoRepeatClick. */
interface NoRepeatClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < MIN_CLICK_INTERVAL) return
        lastClickTime = now
        onNoRepeatClick(v)
    }

    fun onNoRepeatClick(v: View)

    /**
     * The time lives in the companion, so every listener shares it: one click anywhere blocks all
     * listeners for 500 ms.
     */
    companion object {
        private const val MIN_CLICK_INTERVAL = 500L
        // It starts at minus the interval so the very first click always passes.
        private var lastClickTime = -MIN_CLICK_INTERVAL
    }
}
