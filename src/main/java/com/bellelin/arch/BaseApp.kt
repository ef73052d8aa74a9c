package com.bellelin.arch

import android.app.Application
import android.content.Context

/** The application base: keeps the application context for the arch utilities. */
open class BaseApp : Application() {

    companion object {
        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        // The application itself is stored as the context.
        mContext = this
    }
}
