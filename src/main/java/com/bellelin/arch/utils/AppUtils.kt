package com.bellelin.arch.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import java.io.File

/**
 * Only the package name lives here; the other app helpers below are top-level functions.
 */
object AppUtils {

    fun getAppPackageName(context: Context): String = context.packageName
}

/** The app's version name ("" when unknown). */
fun getVersionName(context: Context, activity: Activity): String =
    try {
        // The version is looked up under the activity's package name, not the context's; a null
        // versionName also gives "".
        context.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

/** The distribution channel: meta-data CHANNEL of the application, "official" without one. */
fun getChannel(context: Context): String =
    try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: "official"
    } catch (e: PackageManager.NameNotFoundException) {
        "official"
    }

/** Size of the app's caches (internal and external), e.g. "1.5MB". */
fun getTotalCacheSize(context: Context): String {
    // externalCacheDir is null when shared storage is unavailable, and then counts as 0 bytes.
    val bytes = sizeOf(context.cacheDir) + sizeOf(context.externalCacheDir)
    return when {
        // Below 1 KB shows as "0K". For example, 1536 bytes gives "1.5KB" and 3,145,728 bytes
        // gives "3.0MB".
        bytes < 1024 -> "0K"
        bytes < 1024 * 1024 -> String.format("%.1fKB", bytes / 1024.0)
        bytes < 1024 * 1024 * 1024 -> String.format("%.1fMB", bytes / 1024.0 / 1024.0)
        else -> String.format("%.1fGB", bytes / 1024.0 / 1024.0 / 1024.0)
    }
}

/** Deletes what the app's caches hold. */
fun clearAllCache(context: Context) {
    // Only the contents are deleted; both cache folders themselves stay. A folder that can't be
    // listed is skipped.
    listOfNotNull(context.cacheDir, context.externalCacheDir).forEach { dir ->
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}

/**
 * Only files add to the total, so empty folders count as 0. A null folder gives 0.
 */
private fun sizeOf(file: File?): Long = file?.walkBottomUp()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
